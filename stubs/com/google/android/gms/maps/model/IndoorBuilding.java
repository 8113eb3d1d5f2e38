package com.google.android.gms.maps.model;

import com.google.android.gms.maps.model.internal.d;

/** Stands in for Play services' maps indoor building (model.IndoorBuilding): wraps its handle. */
public final class IndoorBuilding {
	private final d delegate;

	public IndoorBuilding(final d delegate) {
		this.delegate = delegate;
	}
}
