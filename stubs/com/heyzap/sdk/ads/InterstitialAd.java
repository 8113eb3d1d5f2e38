package com.heyzap.sdk.ads;

import android.app.Activity;

import com.heyzap.mediation.MediationManager;

/**
 * Stands in for Heyzap's InterstitialAd. No network has an ad, so a fetch fails, nothing becomes
 * available and a display fails; both failures go to the ad unit's status listener.
 */
public class InterstitialAd {
	public static final String AD_UNIT = "interstitial";

	private static boolean available = false;

	public static void fetch() {
		available = false;
		MediationManager.getInstance().getOnStatusListener(AD_UNIT).onFailedToFetch(null);
	}

	public static boolean isAvailable() {
		return available;
	}

	public static void display(final Activity activity) {
		if (!available) {
			MediationManager.getInstance().getOnStatusListener(AD_UNIT).onFailedToShow(null);
		}
	}
}
