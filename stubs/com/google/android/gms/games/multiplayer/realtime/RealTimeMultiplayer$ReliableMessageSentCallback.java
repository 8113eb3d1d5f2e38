package com.google.android.gms.games.multiplayer.realtime;

/** Stands in for Play services' RealTimeMultiplayer.ReliableMessageSentCallback: told the status of a reliable send (0 when delivered). */
public interface RealTimeMultiplayer$ReliableMessageSentCallback {
	void a(int statusCode);
}
