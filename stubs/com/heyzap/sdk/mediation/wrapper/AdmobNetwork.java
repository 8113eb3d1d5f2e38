package com.heyzap.sdk.mediation.wrapper;

import com.heyzap.mediation.adapter.NetworkAdapter;

/** Stands in for Heyzap's AdMob network wrapper. No AdMob credentials are configured here. */
public class AdmobNetwork extends NetworkAdapter {

	/** Loads the next AdMob ad: without credentials that is a configuration error. */
	public void reload() throws ConfigurationError {
		throw new ConfigurationError("AdMob has no credentials");
	}
}
