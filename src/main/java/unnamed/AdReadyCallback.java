package unnamed;

/**
 * Called back with an ad that is ready.
 *
 *
 */
public interface AdReadyCallback {


	/**
	 * Receives the ad once it is ready; used by AdService's showAd and renderAd.
	 */
	void onAdReady(AdInfo adInfo);
}
