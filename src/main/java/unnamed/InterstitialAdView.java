/*
 * Interstitial whose creative is one image per orientation. After the base asset check, it
 * disables each orientation whose key is absent, starts loading both image layers, and builds an
 * InterstitialContentView that picks one layer at layout time.
 */
package unnamed;

import android.content.Context;

public class InterstitialAdView extends BaseAdView {
    OrientationImageLoader portraitLayer;
    OrientationImageLoader landscapeLayer;

    public InterstitialAdView(com.chartboost.sdk.Model.a ad) {
        super(ad);
        this.portraitLayer = new OrientationImageLoader(this);
        this.landscapeLayer = new OrientationImageLoader(this);
    }

    @Override
    protected AdViewHandler createView(Context context) {
        return new InterstitialContentView(this, context);
    }

    @Override
    public boolean loadAssets(ApiResponse assetsResponse) {
        if(!super.loadAssets(assetsResponse)) {
            return false;
        }

        // A cleared flag makes attachView switch orientation, or fail with WRONG_ORIENTATION if
        // both keys are missing.
        if(!this.assets.hasKey("ad-portrait")) {
            portraitAllowed = false;
        }

        if(!this.assets.hasKey("ad-landscape")) {
            landscapeAllowed = false;
        }

        this.landscapeLayer.load("ad-landscape");
        this.portraitLayer.load("ad-portrait");
        return true;
    }

    @Override
    public void cancelPending() {
        super.cancelPending();
        this.landscapeLayer.cancelPending();
        this.portraitLayer.cancelPending();
        // Nulled after cancelling, so cancelPending must run at most once on an instance.
        this.landscapeLayer = null;
        this.portraitLayer = null;
    }
}
