package com.google.android.gms.maps;

/** Stands in for Play services' maps panorama camera listener (StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener). */
public interface StreetViewPanorama$OnStreetViewPanoramaCameraChangeListener {
	/**
	 * Gets no StreetViewPanoramaCamera here, unlike Play services.
	 */
	void onStreetViewPanoramaCameraChange();
}
