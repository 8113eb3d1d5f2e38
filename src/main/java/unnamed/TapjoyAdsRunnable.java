/*
 * Starts the ad SDKs named by a list of Reward entries: Heyzap needs only its network entry, while
 * Tapjoy uses the entry's app id and secret key.
 */
package unnamed;

import com.heyzap.sdk.ads.HeyzapAds;
import com.obraren.xengine.android.XMainActivity;
import com.tapjoy.TapjoyConnect;

import java.util.ArrayList;

final class TapjoyAdsRunnable
    implements Runnable
{

    private final ArrayList<Reward> entries;

    TapjoyAdsRunnable(ArrayList<Reward> rewards)
    {
        entries = rewards;
    }

    @Override
    public final void run()
    {
        // A duplicate entry starts its SDK again, and networks other than the two cases are
        // skipped.
        for (Reward reward : entries)
        {
            switch (reward.network)
            {
            default:
                break;

            case TapjoyOfferwall.HEYZAP:
                HeyzapAds.start(XMainActivity.instance, 1);
                break;

            case TapjoyOfferwall.TAPJOY:
                TapjoyConnect.requestTapjoyConnect(XMainActivity.instance, reward.appId, reward.secretKey);
                TapjoyConnect.getTapjoyConnectInstance().appResume();
                // Each Tapjoy entry installs a new points listener on the connect instance.
                TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(new TapjoyEarnedPointsListener());
                break;
            }
        }
    }
}
