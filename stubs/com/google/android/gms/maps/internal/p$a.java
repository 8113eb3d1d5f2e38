package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

/** Stands in for Play services' maps panorama camera stub (internal.p$a). */
public abstract class p$a {
	public abstract void a(StreetViewPanoramaCamera camera);
}
