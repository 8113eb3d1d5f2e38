package unnamed;

/**
 * 监听器，用来接收广告相关活动的通知，例如它呈现或隐藏在屏幕上。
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
