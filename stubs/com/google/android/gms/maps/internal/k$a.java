package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.LatLng;

/** Stands in for Play services' maps map long-click stub (internal.k$a). */
public abstract class k$a {
	public abstract void a(LatLng point);
}
