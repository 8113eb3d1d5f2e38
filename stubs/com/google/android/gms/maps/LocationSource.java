package com.google.android.gms.maps;

/** Stands in for Play services' maps location source (LocationSource): activated and deactivated. */
public interface LocationSource {
	/**
	 * Takes no OnLocationChangedListener here, unlike Play services.
	 */
	void activate();

	void deactivate();
}
