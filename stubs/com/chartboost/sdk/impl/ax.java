package com.chartboost.sdk.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Observable;

/** Stands in for Chartboost's connectivity watcher (obfuscated name ax): observers hear when the connection changes. */
public class ax extends Observable {
	private static final ax instance = new ax();

	private boolean connected = false;

	public static ax a() {
		return instance;
	}

	/** Reads the connection state; a change marks this observable as changed. */
	public void a(final Context context) {
		final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		final boolean now = info != null && info.isConnected();
		if (now != connected) {
			connected = now;
			setChanged();
		}
	}
}
