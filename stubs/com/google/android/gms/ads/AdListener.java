package com.google.android.gms.ads;

/** Stands in for Play services' AdMob AdListener: told of an ad's life; each event does nothing unless overridden. */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(final int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}
