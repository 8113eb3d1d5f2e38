/*
 * A shared holder for the menu's interstitial source and a load counter; a new instance defaults
 * to the Heyzap network.
 */
package unnamed;

/**
 * The network that shows the menu's interstitial ads (0 AdMob, TapjoyOfferwall.HEYZAP Heyzap).
 */
public final class InterstitialSource {
    /** The source the menu loads and shows. */
    public static InterstitialSource current;
    /** How many interstitials the menu has loaded since the game started. */
    public static int loadCount;
    public int network = TapjoyOfferwall.HEYZAP;
}
