package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError.CBClickError;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Chartboost's view manager and click handler: contexts, clicks and opening ad URLs. */
public class ViewManager {
	private static final ViewManager instance = new ViewManager();

	private AdDelegate adDelegate;
	private final List<com.chartboost.sdk.Model.a> loading = new ArrayList<com.chartboost.sdk.Model.a>();

	public static ViewManager forSdk(final SdkManager sdk) {
		return instance;
	}

	public static ViewManager getClickHandler(final SdkManager sdk) {
		return instance;
	}

	/** The delegate told of clicks; none is set unless the app sets one. */
	public AdDelegate getAdDelegate() {
		return adDelegate;
	}

	public Context getContext() {
		return ActivityTracker.getInstance().getCurrentActivity();
	}

	public Context getApplicationContext() {
		final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
		return activity == null ? null : activity.getApplicationContext();
	}

	public void trackLoading(final com.chartboost.sdk.Model.a ad) {
		loading.add(ad);
	}

	/** Records a click on the ad. */
	public void a(final com.chartboost.sdk.Model.a ad) {
		EventStore.logEvent("click", ad.e, ad.b());
	}

	/** The ad's click is taken: later clicks are ignored. */
	public void c(final com.chartboost.sdk.Model.a ad) {
		ad.p = true;
	}

	public void handleClickError(final com.chartboost.sdk.Model.a ad, final boolean shown, final String url, final CBClickError error) {
		loading.remove(ad);
		CBLogging.a("CBClickHandler", "Click failed (" + error + "): " + url);
	}

	public static void openUrl(final SdkManager sdk, final com.chartboost.sdk.Model.a ad, final String url) {
		final Context context = instance.getContext();
		instance.loading.remove(ad);
		if (context != null) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}
}
