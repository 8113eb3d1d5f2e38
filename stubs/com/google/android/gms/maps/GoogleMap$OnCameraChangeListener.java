package com.google.android.gms.maps;

/** Stands in for Play services' maps camera change listener (GoogleMap.OnCameraChangeListener). */
public interface GoogleMap$OnCameraChangeListener {
	/**
	 * Gets no CameraPosition here, unlike Play services.
	 */
	void onCameraChange();
}
