package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.CameraPosition;

/** Stands in for Play services' maps camera change stub (internal.e$a). */
public abstract class e$a {
	public abstract void a(CameraPosition position);
}
