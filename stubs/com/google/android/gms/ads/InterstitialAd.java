package com.google.android.gms.ads;

import android.content.Context;

/** Stands in for Play services' AdMob InterstitialAd: no ad ever fills, so every load fails with ERROR_CODE_NO_FILL. */
public final class InterstitialAd {
	private AdListener adListener;

	public InterstitialAd(final Context context) {
	}

	/** Sets the ad unit: unused, as no ad fills. */
	public void setAdUnitId(final String adUnitId) {
	}

	public void setAdListener(final AdListener adListener) {
		this.adListener = adListener;
	}

	/** Loads an ad: none fills, and the listener (if any) is told so. */
	public void loadAd(final AdRequest request) {
		if (adListener != null) {
			// The listener hears of the failure inside loadAd itself, where the real ad reports
			// later, asynchronously.
			adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		}
	}

	/** Whether an ad is ready: never. */
	public boolean isLoaded() {
		return false;
	}

	/** Shows the ad, when one is loaded: never, so nothing shows. */
	public void show() {
	}
}
