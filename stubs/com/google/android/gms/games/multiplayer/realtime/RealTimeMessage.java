package com.google.android.gms.games.multiplayer.realtime;

/** Stands in for Play services' RealTimeMessage: the data one participant sent to another. */
public final class RealTimeMessage {
	private final byte[] data;

	RealTimeMessage(final byte[] data) {
		this.data = data;
	}

	/** The message data. */
	public byte[] getMessageData() {
		return data;
	}
}
