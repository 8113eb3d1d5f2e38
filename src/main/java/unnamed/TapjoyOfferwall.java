/*
 * Describes the sponsor networks that Game.offerwall uses. getItems lists a Tapjoy reward carrying
 * the app id and secret read through Localizer, followed by a HEYZAP entry with no keys, and
 * getConfig names HEYZAP as the interstitial source. isReady reports whether a Tapjoy instance
 * exists, and the two constants are the network ids these objects carry.
 */
package unnamed;

import com.tapjoy.TapjoyConnect;

import java.util.ArrayList;

/**
 * The game's sponsors (Game.offerwall): the Tapjoy offerwall that pays coins (objective 4) and
 * Heyzap's interstitials. The Tapjoy keys are settings read from the strings.
 */
public final class TapjoyOfferwall extends OfferwallManager {
	/** Network ids as TapjoyAdsRunnable, the Tapjoy tasks and the interstitial runnables read them. */
	static final int TAPJOY = 4;
	static final int HEYZAP = 7;

	/** Ready once the start-up request has connected Tapjoy (GameManager hands getItems to the platform). */
	@Override
	public final boolean isReady() {
		// The instance is null until the connection has been made, so any call made before that
		// reads as not ready.
		return TapjoyConnect.getTapjoyConnectInstance() != null;
	}

	/** Read when the game starts, after the strings are loaded. */
	@Override
	public final ArrayList<Reward> getItems() {
		final ArrayList<Reward> items = new ArrayList<Reward>();
		final Reward tapjoy = new Reward();
		tapjoy.network = TAPJOY;
		tapjoy.appId = Localizer.get("xe_tapjoy_appid");
		tapjoy.secretKey = Localizer.get("xe_tapjoy_secret");
		items.add(tapjoy);
		final Reward heyzap = new Reward();
		heyzap.network = HEYZAP;
		items.add(heyzap);
		return items;
	}

	/**
	 * The interstitial source: Heyzap, the network started with the offerwall (the AdMob
	 * interstitial has no ad unit).
	 */
	@Override
	public final InterstitialSource getConfig() {
		final InterstitialSource config = new InterstitialSource();
		config.network = HEYZAP;
		return config;
	}
}
