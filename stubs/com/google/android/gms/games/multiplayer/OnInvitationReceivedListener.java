package com.google.android.gms.games.multiplayer;

/** Stands in for Play services' OnInvitationReceivedListener: told when an invitation arrives or is withdrawn. */
public interface OnInvitationReceivedListener {
	/**
	 * Gets no Invitation here, unlike Play services, which passes it; onInvitationRemoved likewise
	 * gets no invitation id.
	 */
	void onInvitationReceived();

	void onInvitationRemoved();
}
