package com.heyzap.internal;

import android.util.Log;

/** Stands in for Heyzap's Logger: writes to the Android log while enabled. */
public class Logger {
	public static boolean ENABLED = false;

	public static void log(final Object message) {
		if (ENABLED) {
			Log.d("Heyzap", String.valueOf(message));
		}
	}

	public static void format(final String format, final Object... args) {
		if (ENABLED) {
			Log.d("Heyzap", String.format(format, args));
		}
	}
}
