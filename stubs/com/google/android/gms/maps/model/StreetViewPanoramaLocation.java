package com.google.android.gms.maps.model;

/** Stands in for Play services' maps panorama location (model.StreetViewPanoramaLocation). */
public final class StreetViewPanoramaLocation {
}
