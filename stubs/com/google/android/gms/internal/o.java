package com.google.android.gms.internal;

/** Stands in for Play services' ads payload decoder (internal.o): this stand-in carries no payload and no decoder, so decoding always fails. */
public final class o {

	public o(final m encoder) {
	}

	/** Decodes the key: fails. */
	public byte[] a(final String encodedKey) throws o$a {
		throw new o$a();
	}

	/** Decodes data with the key: fails. */
	public byte[] a(final byte[] key, final String encoded) throws o$a {
		throw new o$a();
	}
}
