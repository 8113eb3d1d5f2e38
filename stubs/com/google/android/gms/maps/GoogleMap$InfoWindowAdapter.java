package com.google.android.gms.maps;

import android.view.View;

/** Stands in for Play services' maps info window adapter (GoogleMap.InfoWindowAdapter): gives a marker's window (a) and its contents (b). */
public interface GoogleMap$InfoWindowAdapter {
	View a();

	View b();
}
