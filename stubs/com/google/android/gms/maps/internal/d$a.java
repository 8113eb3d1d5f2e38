package com.google.android.gms.maps.internal;

import com.google.android.gms.dynamic.d;
import com.google.android.gms.maps.model.internal.f;

/** Stands in for Play services' maps info window adapter stub (internal.d$a). */
public abstract class d$a {
	public abstract d a(f marker);

	public abstract d b(f marker);
}
