/*
 * Implements both incentive result callbacks with empty bodies, so every result passed to it is
 * ignored.
 */
package unnamed;

import com.heyzap.sdk.ads.HeyzapAds.OnIncentiveResultListener;

public final class NoOpIncentiveListener implements OnIncentiveResultListener {
    @Override
    public final void onIncomplete(String tag) {
    }

    @Override
    public final void onComplete(String tag) {
    }
}
