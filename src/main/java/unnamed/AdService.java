/*
 * Loads, shows and renders ads by size, reporting results through listeners or callbacks.
 */
package unnamed;

/**
 * Loads AppLovin's ads.
 *
 *
 */
public interface AdService {

	void loadAd(AdSize adSize, AdLoadListener adReceivedListener);


	void showAd(AdReadyCallback readyCallback, AdSize size);


	void renderAd(AdReadyCallback readyCallback, AdSize size);
}
