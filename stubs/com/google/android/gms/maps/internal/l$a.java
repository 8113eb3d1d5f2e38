package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.internal.f;

/** Stands in for Play services' maps marker click stub (internal.l$a). */
public abstract class l$a {
	public abstract boolean a(f marker);
}
