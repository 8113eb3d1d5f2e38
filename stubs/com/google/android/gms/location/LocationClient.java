package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.GooglePlayServicesClient;

/** Stands in for Play services' LocationClient: connecting succeeds, but there is never a location fix. */
public final class LocationClient {
	private final GooglePlayServicesClient.ConnectionCallbacks callbacks;

	public LocationClient(final Context context, final GooglePlayServicesClient.ConnectionCallbacks callbacks,
			final GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
		this.callbacks = callbacks;
	}

	/** Connects, and tells the callbacks it is connected. */
	public void connect() {
		// Calls onConnected at once, inside connect, and never the failure listener, unlike Play
		// services, where connect returns first and the result comes later.
		callbacks.onConnected();
	}

	/** Disconnects (nothing is held open). */
	public void disconnect() {
	}

	/** The last known location: there is no fix, so null. */
	public Location getLastLocation() {
		return null;
	}
}
