package com.google.android.gms.maps.model;

/** Stands in for Play services' maps panorama camera (model.StreetViewPanoramaCamera). */
public final class StreetViewPanoramaCamera {
}
