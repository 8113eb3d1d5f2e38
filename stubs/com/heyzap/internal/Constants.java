package com.heyzap.internal;

/** Stands in for Heyzap's Constants: the reasons an ad network's fetch failed. */
public class Constants {

	public enum AdNetworkFetchFailureReason {
		REMOTE_ERROR,
		BAD_CREDENTIALS,
		NETWORK_ERROR,
		NO_FILL
	}
}
