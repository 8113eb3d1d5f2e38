package com.google.android.gms.maps;

/** Stands in for Play services' maps location source (LocationSource): activated (a) and deactivated (b). */
public interface LocationSource {
	void a();

	void b();
}
