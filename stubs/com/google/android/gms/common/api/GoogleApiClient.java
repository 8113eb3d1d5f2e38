package com.google.android.gms.common.api;

import android.content.Context;

/** Stands in for Play services' GoogleApiClient: a local connection; there is no service to reach, so connecting always succeeds. */
public final class GoogleApiClient {
	/** The game whose players this client may be matched with (rooms match only within one game). */
	private final String appId;
	private boolean connected;

	private GoogleApiClient(final String appId) {
		this.appId = appId;
	}

	public void connect() {
		// Connects at once and calls no callbacks, where the real connect is asynchronous and
		// reports through its listeners.
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public void reconnect() {
		disconnect();
		connect();
	}

	public boolean isConnected() {
		return connected;
	}

	public String getAppId() {
		return appId;
	}

	/** Builds a GoogleApiClient. */
	public static final class Builder {
		private String appId;

		public Builder(final Context context) {
		}

		/** Sets the account to connect; the stand-in keeps it as the game that the client's players are matched in. */
		public Builder setAccountName(final String appId) {
			this.appId = appId;
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(appId);
		}
	}
}
