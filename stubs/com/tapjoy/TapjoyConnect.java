package com.tapjoy;

import android.content.Context;

/**
 * Stands in for Tapjoy's TapjoyConnect (offer wall and points). There is no Tapjoy server: no offer
 * is ever available, so the wall never opens, no points are earned and a balance query fails.
 */
public class TapjoyConnect {
	private static TapjoyConnect instance;

	private final String appId;
	private boolean paused = false;
	private TapjoyEarnedPointsNotifier earnedPointsNotifier;
	private TapjoyViewNotifier viewNotifier;

	private TapjoyConnect(final String appId) {
		this.appId = appId;
	}

	/** Connects the app; until then there is no instance (null). */
	public static void requestTapjoyConnect(final Context context, final String appId, final String secretKey) {
		// The context and secret key are ignored; Tapjoy's SDK uses them to connect to its server.
		instance = new TapjoyConnect(appId);
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void appResume() {
		paused = false;
	}

	public void appPause() {
		paused = true;
	}

	/** Would open the offer wall: there are no offers, so no view opens and the notifier hears nothing. */
	public void showOffers() {
	}

	public void setTapjoyViewNotifier(final TapjoyViewNotifier notifier) {
		viewNotifier = notifier;
	}

	public void setEarnedPointsNotifier(final TapjoyEarnedPointsNotifier notifier) {
		earnedPointsNotifier = notifier;
	}

	/** The balance lives on Tapjoy's server, which can't be reached: the query fails. */
	public void getTapPoints(final TapjoyNotifier notifier) {
		notifier.getUpdatePointsFailed("Tapjoy server unavailable (app " + appId + ")");
	}
}
