/*
 * Routes ad action events to a HeyzapInterstitialActivity. Show, hide and both click variants are
 * forwarded, and the remaining four events do nothing.
 */
package unnamed;

import com.heyzap.house.impl.AbstractActivity.AdActionListener;
import com.heyzap.sdk.ads.HeyzapInterstitialActivity;

public final class InterstitialActionListener implements
		AdActionListener {
	
	private HeyzapInterstitialActivity activity;
	
	private InterstitialActionListener(HeyzapInterstitialActivity activity) {
		this.activity = activity;
	}

	// Public entry point; the byte argument is ignored.
	public InterstitialActionListener(HeyzapInterstitialActivity activity, byte marker) {
		this(activity);
	}

	@Override
	public void show() {
		activity.onShow();
	}

	@Override
	public void hide() {
		// The web view is cleared before the activity runs its own hide handling.
		activity.webview.clear();
		activity.onHide();
	}

	@Override
	public void click() {
		activity.onClick();
	}

	@Override
	public void clickUrl(String url, String identifier) {
		activity.onClick(url, identifier);
	}

	@Override
	public void installHeyzap() {}

	@Override
	public void completed() {}

	@Override
	public void error() {}

	@Override
	public void restart() {}

}
