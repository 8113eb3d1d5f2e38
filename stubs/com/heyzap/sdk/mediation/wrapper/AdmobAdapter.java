package com.heyzap.sdk.mediation.wrapper;

import com.heyzap.internal.Constants.AdNetworkFetchFailureReason;
import com.heyzap.mediation.adapter.NetworkAdapter;

/** Stands in for Heyzap's AdMob adapter: the state of its AdMob interstitial. */
public class AdmobAdapter {
	private final AdmobNetwork network = new AdmobNetwork();
	private AdNetworkFetchFailureReason lastErrorReason;
	private Throwable lastError;
	private boolean ready = false;
	private boolean showing = false;
	private int clicks = 0;

	public NetworkAdapter getNetwork() {
		return network;
	}

	public void setLastErrorReason(final AdNetworkFetchFailureReason reason) {
		lastErrorReason = reason;
	}

	public void onReady() {
		ready = true;
	}

	public void onFailure(final Throwable error) {
		ready = false;
		lastError = error;
	}

	public void onShow() {
		ready = false;
		showing = true;
	}

	public void onHide() {
		showing = false;
	}

	public void onClick() {
		clicks++;
	}
}
