package com.google.android.gms.games.multiplayer.realtime;

/** Stands in for Play services' RealTimeMessageReceivedListener: receives the messages sent to its participant. */
public interface RealTimeMessageReceivedListener {
	void onRealTimeMessageReceived(RealTimeMessage message);
}
