package com.google.android.gms.maps;

/** Stands in for Play services' maps panorama click listener (StreetViewPanorama.OnStreetViewPanoramaClickListener). */
public interface StreetViewPanorama$OnStreetViewPanoramaClickListener {
	/**
	 * Gets no StreetViewPanoramaOrientation here, unlike Play services.
	 */
	void onStreetViewPanoramaClick();
}
