package unnamed;

/**
 * Listener told when an ad is clicked.
 *
 *
 */
public interface AdClickListener {

	/**
	 * Receives the clicked ad; implementations decide how to react.
	 */
	void adClicked(AdInfo ad);
}
