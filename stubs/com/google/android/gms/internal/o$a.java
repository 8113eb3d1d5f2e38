package com.google.android.gms.internal;

/** Stands in for Play services' ads decoding error (internal.o$a). */
public class o$a extends Exception {

	public o$a() {
	}
}
