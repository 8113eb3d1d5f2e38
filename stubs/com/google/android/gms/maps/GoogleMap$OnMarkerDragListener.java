package com.google.android.gms.maps;

/** Stands in for Play services' maps marker drag listener (GoogleMap.OnMarkerDragListener). */
public interface GoogleMap$OnMarkerDragListener {
	/**
	 * None of the three gets a Marker here, unlike Play services.
	 */
	void onMarkerDragStart();

	void onMarkerDrag();

	void onMarkerDragEnd();
}
