package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.internal.d;

/** Stands in for Play services' maps indoor state stub (internal.f$a). */
public abstract class f$a {
	public abstract void a();

	public abstract void a(d building);
}
