package unnamed;

/**
 * Listener told of an ad's display events, such as being shown on or hidden from the screen.
 *
 *
 */
public interface AdDisplayListener {


	/**
	 * Called when the ad is shown; adHidden is its counterpart.
	 */
	void adDisplayed(AdInfo ad);


	void adHidden(AdInfo ad);

}
