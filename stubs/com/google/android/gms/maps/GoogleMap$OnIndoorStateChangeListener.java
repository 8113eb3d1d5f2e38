package com.google.android.gms.maps;

/** Stands in for Play services' maps indoor state listener (GoogleMap.OnIndoorStateChangeListener). */
public interface GoogleMap$OnIndoorStateChangeListener {
	void onIndoorBuildingFocused();

	/**
	 * Gets no IndoorBuilding here, unlike Play services.
	 */
	void onIndoorLevelActivated();
}
