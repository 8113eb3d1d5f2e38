package unnamed;

import com.heyzap.sdk.ads.InterstitialAd;
import com.obraren.xengine.android.XMainActivity;

final class InterstitialShowRunnable
    implements Runnable
{

    private final InterstitialSource config;

    InterstitialShowRunnable(InterstitialSource source)
    {
        config = source;
    }

    @Override
    public final void run()
    {
        // network selects the ad source. 0 uses the activity's interstitialAd, 7 uses the static
        // InterstitialAd, and any other value does nothing.
        switch (config.network)
        {
        default:
            return;

        case 0:
            // If no ad is ready yet, nothing is shown, and this class does not start a load.
            if (XMainActivity.instance.interstitialAd.isLoaded())
            {
                XMainActivity.instance.interstitialAd.show();
                return;
            }
            break;

        case TapjoyOfferwall.HEYZAP:
            if (InterstitialAd.isAvailable())
            {
                InterstitialAd.display(XMainActivity.instance);
                return;
            }
            break;
        }
    }
}
