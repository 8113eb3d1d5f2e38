package com.google.android.gms.maps;

/** Stands in for Play services' maps map click listener (GoogleMap.OnMapClickListener). */
public interface GoogleMap$OnMapClickListener {
	/**
	 * Gets no LatLng here, unlike Play services.
	 */
	void onMapClick();
}
