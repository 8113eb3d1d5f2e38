package com.heyzap.sdk.mediation.wrapper;

/** Stands in for Heyzap's Vungle adapter: whether a Vungle ad is loading. */
public class VungleAdapter {
	public boolean isLoading = false;
}
