/*
 * Mediation completion that shows the returned session in a fixed activity. A missing session or
 * an error, like any Exception from showing, is reported to the interstitial unit's status
 * listener as a failure to show for the stored tag.
 */
package unnamed;

import android.app.Activity;

import com.heyzap.mediation.MediationManager;
import com.heyzap.mediation.adapter.SessionAdapter;
import com.heyzap.mediation.mediator.Mediator.MediationCompletion;
import com.heyzap.sdk.ads.InterstitialAd;

public final class ShowOnCompletion implements MediationCompletion {

	private final Activity activity;
	private final String adTag;

	public ShowOnCompletion(final Activity activity, final String adTag) {
		this.activity = activity;
		this.adTag = adTag;
	}

	@Override
	public final void onComplete(final SessionAdapter adapter, final Throwable e) {
		try {
			// Turning an error or a null session into an exception lets the single catch below
			// handle it the same way as a failure inside doShow.
			if (e != null || adapter == null) {
				throw (new Exception("No session came back"));
			}

			adapter.doShow(this.activity);
		} catch (Exception ex) {
			MediationManager.getInstance().getOnStatusListener(InterstitialAd.AD_UNIT).onFailedToShow(this.adTag);
		}
	}

}
