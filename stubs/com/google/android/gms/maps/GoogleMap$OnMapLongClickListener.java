package com.google.android.gms.maps;

/** Stands in for Play services' maps map long-click listener (GoogleMap.OnMapLongClickListener). */
public interface GoogleMap$OnMapLongClickListener {
	/**
	 * Gets no LatLng here, unlike Play services.
	 */
	void onMapLongClick();
}
