package com.heyzap.sdk.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.VideoView;

import com.heyzap.house.impl.AbstractActivity;

/** Stands in for Heyzap's video activity: plays a house video ad, then shows its end view. */
public class HeyzapVideoActivity extends AbstractActivity {
	public AdVideoView videoView;
	private int currentView = 0;

	/** The ad's video view; restart() plays it again from the start. */
	public static class AdVideoView extends VideoView {
		public AdVideoView(final Context context) {
			super(context);
		}

		public void restart() {
			seekTo(0);
			start();
		}
	}

	/** Switches between the video (0) and the views after it. */
	public void switchToView(final int view) {
		currentView = view;
	}

	public void onHide() {
		finish();
	}

	public void onClick() {
		finish();
	}

	/** Opens the clicked URL, then closes the ad. */
	public void onClick(final String url, final String identifier) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		finish();
	}
}
