package com.google.android.gms.maps.internal;

/** Stands in for Play services' maps location listener handle (internal.h). */
public interface h {
}
