package com.google.android.gms.maps.model.internal;

/** Stands in for Play services' maps marker handle (model.internal.f). */
public interface f {
}
