package unnamed;

/**
 * 一个监听器，用来接收广告点击事件的通知。
 *
 *
 */
public interface AdClickListener {

	/**
	 * Receives the clicked ad; implementations decide how to react.
	 */
	void adClicked(AdInfo ad);
}
