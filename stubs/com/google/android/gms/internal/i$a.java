package com.google.android.gms.internal;

/** Stands in for Play services' ads signal error (internal.i$a): a signal that could not be read. */
public class i$a extends Exception {

	public i$a() {
	}

	public i$a(final Throwable cause) {
		super(cause);
	}
}
