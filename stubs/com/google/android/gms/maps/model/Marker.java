package com.google.android.gms.maps.model;

import com.google.android.gms.maps.model.internal.f;

/** Stands in for Play services' maps marker (model.Marker): wraps its handle. */
public final class Marker {
	private final f delegate;

	public Marker(final f delegate) {
		this.delegate = delegate;
	}
}
