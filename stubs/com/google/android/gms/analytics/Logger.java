package com.google.android.gms.analytics;

/** Stands in for Play services' analytics Logger: nothing is logged. */
public final class Logger {

	Logger() {
	}

	public void setLogLevel(final int level) {
	}
}
