package unnamed;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

/** Stands in for Chartboost's interstitial callback: the events of an interstitial impression. */
public interface InterstitialCallback {
	void onClick(com.chartboost.sdk.Model.a ad);

	void onClose(com.chartboost.sdk.Model.a ad);

	void onDismiss(com.chartboost.sdk.Model.a ad);

	void onCache(com.chartboost.sdk.Model.a ad);

	void onFailToLoad(com.chartboost.sdk.Model.a ad, CBImpressionError error);

	void onShow(com.chartboost.sdk.Model.a ad);

	boolean shouldDisplay(com.chartboost.sdk.Model.a ad);

	boolean shouldRequest(com.chartboost.sdk.Model.a ad);

	boolean isAutoCacheEnabled();

	boolean shouldRequestInFirstSession();
}
