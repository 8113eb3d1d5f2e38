package unnamed;

/**
 * 回调准备好的广告。
 *
 *
 */
public interface AdReadyCallback {


	/**
	 * Receives the ad once it is ready; used by AdService's showAd and renderAd.
	 */
	void onAdReady(AdInfo adInfo);
}
