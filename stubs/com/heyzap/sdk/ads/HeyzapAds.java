package com.heyzap.sdk.ads;

import android.app.Activity;

/** Stands in for Heyzap's HeyzapAds: starting the SDK only records that it started. */
public class HeyzapAds {
	private static boolean started = false;
	private static int startFlags = 0;

	/** Told when an ad unit fails to fetch or to show. */
	public interface OnStatusListener {
		void onFailedToFetch(String tag);

		void onFailedToShow(String tag);
	}

	/** The outcome of a rewarded ad. */
	public interface OnIncentiveResultListener {
		void onComplete(String tag);

		void onIncomplete(String tag);
	}

	public static void start(final Activity activity, final int flags) {
		started = true;
		startFlags = flags;
	}
}
