package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

/** Stands in for Play services' maps panorama click stub (internal.r$a). */
public abstract class r$a {
	public abstract void a(StreetViewPanoramaOrientation orientation);
}
