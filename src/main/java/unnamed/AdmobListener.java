/*
 * Translates AdMob ad events into calls on two mediation adapters. Load, open, close and leaving
 * the app go to the callback adapter as ready, show, hide and click. A load failure first records
 * a fetch-failure reason on the other adapter, then reports the failure through the callback
 * adapter. After a close, the first adapter's network is asked to reload.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.heyzap.internal.Constants.AdNetworkFetchFailureReason;
import com.heyzap.internal.Logger;
import com.heyzap.mediation.adapter.NetworkAdapter.ConfigurationError;
import com.heyzap.sdk.mediation.wrapper.AdmobAdapter;
import com.heyzap.sdk.mediation.wrapper.AdmobNetwork;

public final class AdmobListener extends AdListener {

	private AdmobAdapter adapter;
	private AdmobAdapter callbackAdapter;
	
	public AdmobListener(AdmobAdapter adapter, AdmobAdapter callbackAdapter) {
		this.adapter = adapter;
		this.callbackAdapter = callbackAdapter;
	}
	
	@Override
	public void onAdLoaded() {
		callbackAdapter.onReady();
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Error codes other than these four match no case and leave the last recorded reason
		// unchanged, but the failure callback below still runs for them.
		switch(errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			adapter.setLastErrorReason(AdNetworkFetchFailureReason.REMOTE_ERROR);
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			adapter.setLastErrorReason(AdNetworkFetchFailureReason.BAD_CREDENTIALS);
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			adapter.setLastErrorReason(AdNetworkFetchFailureReason.NETWORK_ERROR);
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			adapter.setLastErrorReason(AdNetworkFetchFailureReason.NO_FILL);
			break;
		}
		// The raw AdMob error code becomes the Throwable's message, so a no-fill arrives as the
		// string form of that constant.
		callbackAdapter.onFailure(new Throwable(String.valueOf(errorCode)));
	}
	
	@Override
	public void onAdOpened() {
			callbackAdapter.onShow();
	}
	
	@Override
	public void onAdClosed() {
			callbackAdapter.onHide();
			
			
		// Runs after onHide; a ConfigurationError from the reload is only logged and is not
		// rethrown.
		try {
			((AdmobNetwork)adapter.getNetwork()).reload();
		} catch (ConfigurationError e) {
			Logger.log("Reload of AdMob failed.");
		}
	}
	
	@Override
	public void onAdLeftApplication() {
		callbackAdapter.onClick();
	}

}
