package com.google.android.gms.maps;

/** Stands in for Play services' maps marker click listener (GoogleMap.OnMarkerClickListener). */
public interface GoogleMap$OnMarkerClickListener {
	/**
	 * Gets no Marker here, unlike Play services.
	 */
	boolean onMarkerClick();
}
