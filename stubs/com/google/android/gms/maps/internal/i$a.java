package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.LatLng;

/** Stands in for Play services' maps map click stub (internal.i$a). */
public abstract class i$a {
	public abstract void a(LatLng point);
}
