package com.google.android.gms.maps;

import android.view.View;

/** Stands in for Play services' maps info window adapter (GoogleMap.InfoWindowAdapter): gives a marker's window and its contents. */
public interface GoogleMap$InfoWindowAdapter {
	/**
	 * Neither method takes a Marker here, unlike Play services, which passes the marker.
	 */
	View getInfoWindow();

	View getInfoContents();
}
