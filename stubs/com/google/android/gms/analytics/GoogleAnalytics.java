package com.google.android.gms.analytics;

import android.content.Context;

/** Stands in for Play services' GoogleAnalytics: nothing is ever sent. */
public final class GoogleAnalytics {
	private static GoogleAnalytics instance;

	private final Logger logger = new Logger();

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(final Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	/** Sets dry run (hits built but not sent): nothing is sent either way. */
	public void setDryRun(final boolean dryRun) {
	}

	public Logger getLogger() {
		return logger;
	}

	public Tracker newTracker(final String trackingId) {
		// The tracking id is dropped here, while real trackers send their hits under it.
		return new Tracker();
	}
}
