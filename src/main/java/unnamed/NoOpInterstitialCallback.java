/*
 * Interstitial callback that ignores every lifecycle event and answers yes to display and request
 * queries, with auto-caching off. Only the first-session query still asks the SdkManager delegate,
 * defaulting to true when none is set.
 */
package unnamed;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

final class NoOpInterstitialCallback implements InterstitialCallback {
    /**
     * Used only by shouldRequestInFirstSession.
     */
    private SdkManager sdkManager;

    @Override
    final public void onClick(com.chartboost.sdk.Model.a ad) {
    }

    @Override
    final public void onClose(com.chartboost.sdk.Model.a ad) {
    }

    @Override
    final public void onDismiss(com.chartboost.sdk.Model.a ad) {
    }

    @Override
    final public void onCache(com.chartboost.sdk.Model.a ad) {
    }

    @Override
    final public void onFailToLoad(com.chartboost.sdk.Model.a ad, CBImpressionError error) {
    }

    @Override
    final public void onShow(com.chartboost.sdk.Model.a ad) {
    }

    @Override
    final public boolean shouldDisplay(com.chartboost.sdk.Model.a ad) {
        return true;
    }

    @Override
    final public boolean shouldRequest(com.chartboost.sdk.Model.a ad) {
        return true;
    }

    @Override
    final public boolean isAutoCacheEnabled() {
        return false;
    }

    @Override
    public final boolean shouldRequestInFirstSession() {
        return this.sdkManager.getDelegate() != null?this.sdkManager.getDelegate().shouldRequestInterstitialsInFirstSession():true;
    }

    NoOpInterstitialCallback() {
        this.sdkManager = SdkManager.getInstance();
    }
}
