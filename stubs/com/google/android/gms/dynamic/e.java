package com.google.android.gms.dynamic;

/** Stands in for Play services' object wrapper (dynamic.e): wraps an object in a d handle, and unwraps it. */
public final class e implements d {
	private final Object object;

	private e(final Object object) {
		this.object = object;
	}

	/** Wraps an object. */
	public static d a(final Object object) {
		return new e(object);
	}

	/** Unwraps a handle made by a(Object). */
	public static Object a(final d wrapper) {
		return ((e) wrapper).object;
	}
}
