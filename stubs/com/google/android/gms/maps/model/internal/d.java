package com.google.android.gms.maps.model.internal;

/** Stands in for Play services' maps indoor building handle (model.internal.d). */
public interface d {
}
