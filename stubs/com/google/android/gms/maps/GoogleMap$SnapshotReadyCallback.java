package com.google.android.gms.maps;

/** Stands in for Play services' maps snapshot callback (GoogleMap.SnapshotReadyCallback). */
public interface GoogleMap$SnapshotReadyCallback {
	/**
	 * Gets no Bitmap here, unlike Play services.
	 */
	void onSnapshotReady();
}
