package com.heyzap.mediation.adapter;

import android.app.Activity;
import android.content.Context;

import com.heyzap.mediation.MediationManager;
import com.heyzap.sdk.ads.HeyzapAds;

/**
 * Stands in for Heyzap's SessionAdapter: one mediation session of an ad unit. No network has an
 * ad, so a fetch ends in ERROR and a show throws.
 */
public class SessionAdapter {
	private final Context context;
	private final String adUnit;
	private final String tag;
	private SessionState state;

	public SessionAdapter(final Context context, final String adUnit, final String tag) {
		this.context = context;
		this.adUnit = adUnit;
		this.tag = tag;
	}

	/** Where a session's ad is in its life. */
	public enum SessionState {
		LOADING,
		ERROR,
		FINISHED
	}

	public void setState(final SessionState state) {
		this.state = state;
	}

	public Context getContext() {
		return context;
	}

	public HeyzapAds.OnStatusListener getOnStatusListener() {
		return MediationManager.getInstance().getOnStatusListener(adUnit);
	}

	/** Asks the session's networks for an ad: none has one. */
	public void fetch(final Context context) {
		state = SessionState.ERROR;
		getOnStatusListener().onFailedToFetch(tag);
	}

	public void doFetch() {
		state = SessionState.LOADING;
		fetch(context);
	}

	public void show(final Activity activity) {
		throw new IllegalStateException("No ad to show (" + adUnit + ", state " + state + ")");
	}

	public void doShow(final Activity activity) {
		show(activity);
	}
}
