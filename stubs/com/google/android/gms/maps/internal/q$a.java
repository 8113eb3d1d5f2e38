package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

/** Stands in for Play services' maps panorama change stub (internal.q$a). */
public abstract class q$a {
	public abstract void a(StreetViewPanoramaLocation location);
}
