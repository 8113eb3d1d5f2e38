/*
 * Routes ad action events to a HeyzapVideoActivity: hide, both click variants and restart are
 * forwarded, while show, install, completed and error do nothing.
 */
package unnamed;

import com.heyzap.house.impl.AbstractActivity.AdActionListener;
import com.heyzap.sdk.ads.HeyzapVideoActivity;

public final class VideoActionListener implements
AdActionListener {
	
	private HeyzapVideoActivity activity;
	
	private VideoActionListener(HeyzapVideoActivity activity) {
		this.activity = activity;
	}

	// Public entry point; the byte argument is ignored.
	public VideoActionListener(HeyzapVideoActivity activity, byte marker) {
		this(activity);
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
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
	public void installHeyzap() {
	}

	@Override
	public void completed() {
	}

	@Override
	public void error() {
	}

	@Override
	public void restart() {
		// The activity is switched to view 2 before its video view restarts playback.
		this.activity.switchToView(2);
		this.activity.videoView.restart();
	}

}
