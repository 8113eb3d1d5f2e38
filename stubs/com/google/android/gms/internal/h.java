package com.google.android.gms.internal;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.io.IOException;
import java.util.HashMap;

/** Stands in for Play services' ads signal collector (internal.h): gathers numbered signals about the device and the last touch. */
public abstract class h {
	/** The last touch, null until one is seen. */
	protected MotionEvent a;
	protected DisplayMetrics b;
	protected m c;
	private final HashMap<Integer, String> signals = new HashMap<Integer, String>();

	protected h(final Context context, final m encoder, final n settings) {
		this.b = context.getResources().getDisplayMetrics();
		this.c = encoder;
	}

	/** Collects the signals of a request. */
	protected abstract void c(Context context);

	/** Collects the signals of a click. */
	protected abstract void e(Context context);

	/** Records a signal. */
	protected void a(final int key, final String value) throws IOException {
		signals.put(key, value);
	}

	/** Records a signal. */
	protected void a(final int key, final long value) throws IOException {
		signals.put(key, String.valueOf(value));
	}
}
