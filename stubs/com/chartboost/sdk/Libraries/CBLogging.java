package com.chartboost.sdk.Libraries;

import android.util.Log;

/** Stands in for Chartboost's CBLogging: writes to the Android log. */
public class CBLogging {

	/** Logs a debug message. */
	public static void a(final String tag, final String message) {
		Log.d(tag, message);
	}

	/** Logs an error with its cause. */
	public static void d(final String tag, final String message, final Throwable error) {
		Log.e(tag, message, error);
	}
}
