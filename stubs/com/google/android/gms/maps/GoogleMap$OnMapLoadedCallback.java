package com.google.android.gms.maps;

/** Stands in for Play services' maps map loaded callback (GoogleMap.OnMapLoadedCallback). */
public interface GoogleMap$OnMapLoadedCallback {
	void onMapLoaded();
}
