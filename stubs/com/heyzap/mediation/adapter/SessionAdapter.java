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
	private SessionAdapter$SessionState state;

	public SessionAdapter(final Context context, final String adUnit, final String tag) {
		this.context = context;
		this.adUnit = adUnit;
		this.tag = tag;
	}

	/** Sets the session's state (the decompiled accessor's name). */
	public static void access$4(final SessionAdapter adapter, final SessionAdapter$SessionState state) {
		adapter.state = state;
	}

	public Context getContext() {
		return context;
	}

	public HeyzapAds.OnStatusListener getOnStatusListener() {
		return MediationManager.getInstance().getOnStatusListener(adUnit);
	}

	/** Asks the session's networks for an ad: none has one. */
	public void fetch(final Context context) {
		state = SessionAdapter$SessionState.ERROR;
		getOnStatusListener().onFailedToFetch(tag);
	}

	public void doFetch() {
		state = SessionAdapter$SessionState.LOADING;
		fetch(context);
	}

	public void show(final Activity activity) {
		throw new IllegalStateException("No ad to show (" + adUnit + ", state " + state + ")");
	}

	public void doShow(final Activity activity) {
		show(activity);
	}
}
