package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.internal.f;

/** Stands in for Play services' maps info window click stub (internal.g$a). */
public abstract class g$a {
	public abstract void a(f marker);
}
