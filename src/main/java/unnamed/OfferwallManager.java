package unnamed;

import java.util.ArrayList;

/**
 * Static entry points for the rewarded offer wall, plus the abstract contract each offer-wall
 * implementation provides.
 */
public abstract class OfferwallManager {

    public static boolean isAvailable() {
        // Requires an offer wall to be configured, ready, and the device to be online.
        return Game.offerwall != null && Game.offerwall.isReady() && Game.platform.isOnline();
    }

    public static void show() {
        EventLogger.logEvent("rewarded_offerwall");
        Game.platform.showOffers();
    }

    public static void close() {
        // On close, the task requests the point balance.
        Game.platform.getTapPoints();
    }

    public abstract boolean isReady();

    public abstract ArrayList<Reward> getItems();

    public abstract InterstitialSource getConfig();
}
