package com.heyzap.mediation;

import com.heyzap.internal.Logger;
import com.heyzap.sdk.ads.HeyzapAds;

import java.util.HashMap;
import java.util.Map;

/** Stands in for Heyzap's MediationManager: the status listener of each ad unit. */
public class MediationManager {
	private static final MediationManager instance = new MediationManager();

	private final Map<String, HeyzapAds.OnStatusListener> listeners = new HashMap<String, HeyzapAds.OnStatusListener>();

	public static MediationManager getInstance() {
		return instance;
	}

	/** The unit's listener; a unit without one gets a listener that only logs. */
	public synchronized HeyzapAds.OnStatusListener getOnStatusListener(final String adUnit) {
		HeyzapAds.OnStatusListener listener = listeners.get(adUnit);
		if (listener == null) {
			listener = new HeyzapAds.OnStatusListener() {
				@Override
				public void onFailedToFetch(final String tag) {
					Logger.format("(%s) failed to fetch, tag %s", adUnit, tag);
				}

				@Override
				public void onFailedToShow(final String tag) {
					Logger.format("(%s) failed to show, tag %s", adUnit, tag);
				}
			};
			listeners.put(adUnit, listener);
		}
		return listener;
	}
}
