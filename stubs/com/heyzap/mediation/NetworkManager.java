package com.heyzap.mediation;

import android.app.Activity;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Heyzap's NetworkManager: the names of the ad networks set up for mediation. */
public class NetworkManager {
	private final List<String> networks = new ArrayList<String>();

	public synchronized void addHeyzapAdapter(final Activity activity) {
		networks.add("heyzap");
	}

	public synchronized void setNetworks(final Activity activity, final JSONArray list) {
		networks.clear();
		for (int i = 0; i < list.length(); i++) {
			final Object network = list.opt(i);
			networks.add(String.valueOf(network));
		}
	}
}
