package com.vungle.publisher;

/** Stands in for Vungle's VunglePub: no ad is ever downloaded, so none is cached. */
public class VunglePub {
	private static final VunglePub instance = new VunglePub();

	private int cachedAds = 0;

	public static VunglePub getInstance() {
		return instance;
	}

	public boolean isCachedAdAvailable() {
		return cachedAds > 0;
	}
}
