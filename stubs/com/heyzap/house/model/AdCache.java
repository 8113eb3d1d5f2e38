package com.heyzap.house.model;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/** Stands in for Heyzap's AdCache: fetched house ads per ad unit and tag (none is ever fetched). */
public class AdCache {
	private static final AdCache instance = new AdCache();

	private final Map<String, LinkedList<AdModel>> ads = new HashMap<String, LinkedList<AdModel>>();

	public static AdCache getInstance() {
		return instance;
	}

	/** Takes the oldest cached ad of the unit and tag, or null. */
	public synchronized AdModel pop(final String adUnit, final String tag) {
		final LinkedList<AdModel> list = ads.get(adUnit + "/" + tag);
		return list == null || list.isEmpty() ? null : list.removeFirst();
	}
}
