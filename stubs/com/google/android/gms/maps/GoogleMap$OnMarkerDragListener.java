package com.google.android.gms.maps;

/** Stands in for Play services' maps marker drag listener (GoogleMap.OnMarkerDragListener). */
public interface GoogleMap$OnMarkerDragListener {
	void a();

	void b();

	void c();
}
