/*
 * Loads an interstitial ad for the network chosen in InterstitialSource. For network 0 it builds a
 * fresh InterstitialAd on the activity and an AdRequest with child-directed treatment, test
 * devices and whatever targeting UserSession and the last location provide. For
 * TapjoyOfferwall.HEYZAP it asks the Heyzap SDK to fetch an ad, and other networks are ignored.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obraren.xengine.android.XMainActivity;

final class InterstitialLoadRunnable
    implements Runnable
{

    /**
     * Passed to tagForChildDirectedTreatment on every network-0 request.
     */
    private final boolean childDirected;
    private final InterstitialSource config;

    InterstitialLoadRunnable(InterstitialSource source, boolean childDirectedTreatment)
    {
        config = source;
        childDirected = childDirectedTreatment;
    }

    @Override
    public final void run()
    {
        switch (config.network)
        {
        default:
            return;

        case 0:
            // A new InterstitialAd replaces the activity's previous one on each load, so an
            // earlier ad is no longer reachable through the activity.
            XMainActivity.instance.interstitialAd = new InterstitialAd(XMainActivity.instance);
            XMainActivity.instance.interstitialAd.setAdUnitId(null);
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.tagForChildDirectedTreatment(childDirected);
            // The emulator and each listed device receive test ads instead of live ones.
            builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
            builder.addTestDevice("94E1E67FB16B33CC0BE61828501B4FD3");
            builder.addTestDevice("80C5BA91E67043389BDC91CE7A32B183");
            builder.addTestDevice("A3C0FEB3752E017B9FF06329862855BE");
            builder.addTestDevice("5717BC09AC2995601F4A45E5A05B2D04");
            builder.addTestDevice("B7CEFC2C4B9416BCD00A84D8ED28DC90");
            // Targeting is added only when it is known: the player's Google+ birthday and
            // gender.
            if (UserSession.birthday != null)
            {
                builder.setBirthday(UserSession.birthday.getTime());
            }
            if (UserSession.gender != -1)
            {
                // Google+ gender 0 maps to male and 1 to female. Any other value except -1 maps to
                // unknown, and -1 leaves gender unset.
                switch (UserSession.gender)
                {
                default:
                    builder.setGender(AdRequest.GENDER_UNKNOWN);
                    break;

                case 0:
                    builder.setGender(AdRequest.GENDER_MALE);
                    break;

                case 1:
                    builder.setGender(AdRequest.GENDER_FEMALE);
                    break;
                }
            }
            // Location is added only when the activity has recorded one.
            if (XMainActivity.instance.lastLocation != null)
            {
                builder.setLocation(XMainActivity.instance.lastLocation);
            }
            XMainActivity.instance.interstitialAd.loadAd(builder.build());
            return;

        case TapjoyOfferwall.HEYZAP:
            // The fetched ad is displayed later through the static Heyzap InterstitialAd calls in
            // InterstitialShowRunnable.
            com.heyzap.sdk.ads.InterstitialAd.fetch();
            break;
        }
    }
}
