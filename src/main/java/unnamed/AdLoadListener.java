package unnamed;

/**
 *监听器，用于接收有关广告请求生命周期中的事件的通知。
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
