package com.google.android.gms.maps.model;

/** Stands in for Play services' maps point (model.LatLng). */
public final class LatLng {
}
