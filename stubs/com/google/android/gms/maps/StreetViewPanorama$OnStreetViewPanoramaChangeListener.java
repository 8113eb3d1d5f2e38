package com.google.android.gms.maps;

/** Stands in for Play services' maps panorama change listener (StreetViewPanorama.OnStreetViewPanoramaChangeListener). */
public interface StreetViewPanorama$OnStreetViewPanoramaChangeListener {
	/**
	 * Gets no StreetViewPanoramaLocation here, unlike Play services.
	 */
	void onStreetViewPanoramaChange();
}
