package com.google.android.gms.maps.internal;

/** Stands in for Play services' maps location source delegate stub (internal.ILocationSourceDelegate$a). */
public abstract class ILocationSourceDelegate$a {
	public abstract void a();

	public abstract void a(h listener);
}
