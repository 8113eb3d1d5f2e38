package com.google.android.gms.games.multiplayer;

/** Stands in for Play services' OnInvitationReceivedListener: told when an invitation arrives (a) or is withdrawn (b). */
public interface OnInvitationReceivedListener {
	void a();

	void b();
}
