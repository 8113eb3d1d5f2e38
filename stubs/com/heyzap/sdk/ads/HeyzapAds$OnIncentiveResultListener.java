package com.heyzap.sdk.ads;

/** Stands in for Heyzap's HeyzapAds.OnIncentiveResultListener: the outcome of a rewarded ad. */
public interface HeyzapAds$OnIncentiveResultListener {
	void onComplete(String tag);

	void onIncomplete(String tag);
}
