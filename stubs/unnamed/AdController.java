package unnamed;

import com.chartboost.sdk.Model.a$b;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Chartboost's impression controller: shows loaded ads and keeps cached ones. */
public class AdController {
	public final SdkManager sdk = SdkManager.getInstance();

	private final List<com.chartboost.sdk.Model.a> cached = new ArrayList<com.chartboost.sdk.Model.a>();

	public void recordImpression(final com.chartboost.sdk.Model.a ad) {
		EventStore.logEvent("impression", ad.e, ad.b());
	}

	/** Shows a loaded ad. */
	public void a(final com.chartboost.sdk.Model.a ad) {
		cached.remove(ad);
		ad.c = a$b.DISPLAYED;
	}

	/** Keeps a loaded ad for later. */
	public void c(final com.chartboost.sdk.Model.a ad) {
		cached.add(ad);
	}

	/** Loading of the ad has ended. */
	public void i(final com.chartboost.sdk.Model.a ad) {
		EventStore.logEvent("loaded", ad.e, ad.b());
	}

	/** The click handler. */
	public ViewManager c() {
		return ViewManager.getClickHandler(sdk);
	}
}
