/*
 * Forwards each interstitial lifecycle event to the delegate held by the SdkManager singleton,
 * passing ad.e, and does nothing when no delegate is set. The delegate is fetched again on every
 * call, so setting or clearing it later takes effect at once. Query methods answer true without a
 * delegate, while auto-caching is reported as disabled regardless.
 */
package unnamed;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

final class InterstitialCallbackDelegate implements InterstitialCallback {
    /**
     * Fixed at construction; only the delegate is looked up per call.
     */
    private SdkManager sdkManager;

    @Override
    final public void onClick(com.chartboost.sdk.Model.a ad) {
        if (this.sdkManager.getDelegate() != null) {
            this.sdkManager.getDelegate().didClickInterstitial(ad.e);
        }
    }

    @Override
    final public void onClose(com.chartboost.sdk.Model.a ad) {
        if (this.sdkManager.getDelegate() != null) {
            this.sdkManager.getDelegate().didCloseInterstitial(ad.e);
        }

    }

    @Override
    final public void onDismiss(com.chartboost.sdk.Model.a ad) {
        if (this.sdkManager.getDelegate() != null) {
            this.sdkManager.getDelegate().didDismissInterstitial(ad.e);
        }

    }

    @Override
    final public void onCache(com.chartboost.sdk.Model.a ad) {
        if (this.sdkManager.getDelegate() != null) {
            this.sdkManager.getDelegate().didCacheInterstitial(ad.e);
        }

    }

    @Override
    final public void onFailToLoad(com.chartboost.sdk.Model.a ad, CBImpressionError error) {
        if (this.sdkManager.getDelegate() != null) {
            this.sdkManager.getDelegate().didFailToLoadInterstitial(ad.e, error);
        }

    }

    @Override
    final public void onShow(com.chartboost.sdk.Model.a ad) {
        if (this.sdkManager.getDelegate() != null) {
            this.sdkManager.getDelegate().didShowInterstitial(ad.e);
        }

    }

    @Override
    final public boolean shouldDisplay(com.chartboost.sdk.Model.a ad) {
        // Without a delegate, display is allowed by default.
        return this.sdkManager.getDelegate() != null?this.sdkManager.getDelegate().shouldDisplayInterstitial(ad.e):true;
    }

    @Override
    final public boolean shouldRequest(com.chartboost.sdk.Model.a ad) {
        // Without a delegate, requests are allowed by default.
        return this.sdkManager.getDelegate() != null?this.sdkManager.getDelegate().shouldRequestInterstitial(ad.e):true;
    }

    @Override
    final public boolean isAutoCacheEnabled() {
        return false;
    }

    @Override
    public final boolean shouldRequestInFirstSession() {
        return this.sdkManager.getDelegate() != null?this.sdkManager.getDelegate().shouldRequestInterstitialsInFirstSession():true;
    }

    InterstitialCallbackDelegate() {
        this.sdkManager = SdkManager.getInstance();
    }
}
