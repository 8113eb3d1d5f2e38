package com.google.android.gms.maps;

/** Stands in for Play services' maps my-location change listener (GoogleMap.OnMyLocationChangeListener). */
public interface GoogleMap$OnMyLocationChangeListener {
	/**
	 * Gets no Location here, unlike Play services.
	 */
	void onMyLocationChange();
}
