package com.google.android.gms.maps.internal;

import com.google.android.gms.dynamic.d;

/** Stands in for Play services' maps my-location change stub (internal.o$a). */
public abstract class o$a {
	public abstract void a(d location);
}
