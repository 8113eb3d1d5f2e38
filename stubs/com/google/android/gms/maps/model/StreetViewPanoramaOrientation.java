package com.google.android.gms.maps.model;

/** Stands in for Play services' maps panorama orientation (model.StreetViewPanoramaOrientation). */
public final class StreetViewPanoramaOrientation {
}
