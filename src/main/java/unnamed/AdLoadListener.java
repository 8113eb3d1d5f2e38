package unnamed;

/**
 * Listener told of the events in an ad request's life.
 *
 *
 */
public interface AdLoadListener {


	void adReceived(AdInfo ad);


	/**
	 * ListenerForwarder relays both callbacks by posting them through a handler.
	 */
	void failedToReceiveAd(int errorCode);
}
