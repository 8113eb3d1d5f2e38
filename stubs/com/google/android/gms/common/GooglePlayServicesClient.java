package com.google.android.gms.common;

/** Stands in for Play services' GooglePlayServicesClient: holds the connection callback interfaces. */
public interface GooglePlayServicesClient {

	/** Told when a client has connected or lost its connection. */
	interface ConnectionCallbacks {
		/**
		 * Takes no connection hint, unlike the real onConnected(Bundle).
		 */
		void onConnected();

		void onDisconnected();
	}

	/** Told when a client could not connect. */
	interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}
}
