package com.google.android.gms.maps;

/** Stands in for Play services' maps info window click listener (GoogleMap.OnInfoWindowClickListener). */
public interface GoogleMap$OnInfoWindowClickListener {
	/**
	 * Gets no Marker here, unlike Play services.
	 */
	void onInfoWindowClick();
}
