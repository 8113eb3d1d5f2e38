package com.google.android.gms.analytics;

import java.util.Map;

/** Stands in for Play services' analytics Tracker: hits are dropped, nothing is sent. */
public final class Tracker {
	/** The screen that the next hits are about, null for none. */
	private String screenName;

	Tracker() {
	}

	/** Sends a hit, under the name the purchase code calls: dropped. */
	public void a(final Map<String, String> hit) {
	}

	/** Sends a hit: dropped. */
	public void send(final Map<String, String> hit) {
	}

	/** Sets the screen name of the next hits (null clears it). */
	public void setScreenName(final String screenName) {
		this.screenName = screenName;
	}

	/** Clears what the tracker holds. */
	public void reset() {
		screenName = null;
	}
}
