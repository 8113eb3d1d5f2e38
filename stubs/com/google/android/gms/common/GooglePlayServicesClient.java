package com.google.android.gms.common;

/** Stands in for Play services' GooglePlayServicesClient: holds the connection callback interfaces. */
public interface GooglePlayServicesClient {

	/** Told when a client has connected (r_) or lost its connection (b). */
	interface ConnectionCallbacks {
		void r_();

		void b();
	}

	/** Told when a client could not connect. */
	interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}
}
