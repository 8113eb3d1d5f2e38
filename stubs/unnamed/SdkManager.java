package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Surface;

import com.chartboost.sdk.Libraries.CBOrientation;
import com.chartboost.sdk.Libraries.CBOrientation.Difference;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

/** Stands in for Chartboost's SDK object: the app's delegate and the screen's orientation. */
public class SdkManager {
	private static final SdkManager instance = new SdkManager();

	private Delegate delegate;

	/** The app's delegate: told of interstitial events and asked whether to request and show. */
	public interface Delegate {
		void didCacheInterstitial(String location);

		void didClickInterstitial(String location);

		void didCloseInterstitial(String location);

		void didDismissInterstitial(String location);

		void didFailToLoadInterstitial(String location, CBImpressionError error);

		void didShowInterstitial(String location);

		boolean shouldDisplayInterstitial(String location);

		boolean shouldRequestInterstitial(String location);

		boolean shouldRequestInterstitialsInFirstSession();
	}

	public static SdkManager getInstance() {
		return instance;
	}

	/** The delegate; none is set unless the app sets one. */
	public Delegate getDelegate() {
		return delegate;
	}

	/** How far the host activity's screen is turned from its natural orientation. */
	public static Difference currentOrientation() {
		final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
		if (activity == null) {
			return Difference.ANGLE_0;
		}
		switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
		case Surface.ROTATION_90:
			return Difference.ANGLE_90;
		case Surface.ROTATION_180:
			return Difference.ANGLE_180;
		case Surface.ROTATION_270:
			return Difference.ANGLE_270;
		default:
			return Difference.ANGLE_0;
		}
	}

	/** The host activity's orientation. */
	public static CBOrientation currentScreenOrientation() {
		final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
		return activity != null && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
				? CBOrientation.LANDSCAPE : CBOrientation.PORTRAIT;
	}
}
