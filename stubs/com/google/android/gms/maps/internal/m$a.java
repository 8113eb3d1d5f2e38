package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.internal.f;

/** Stands in for Play services' maps marker drag stub (internal.m$a). */
public abstract class m$a {
	public abstract void a(f marker);

	public abstract void b(f marker);

	public abstract void c(f marker);
}
