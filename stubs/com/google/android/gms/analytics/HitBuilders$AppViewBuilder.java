package com.google.android.gms.analytics;

/** Stands in for Play services' HitBuilders.AppViewBuilder: a screen-view hit. */
public final class HitBuilders$AppViewBuilder extends HitBuilders$HitBuilder {
}
