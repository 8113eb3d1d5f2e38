package com.google.android.gms.games.multiplayer;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/** Stands in for Play services' Invitations API: the invitations sent in this process wait here until accepted; registered listeners are told. */
public final class Invitations {
	public static final String ACTION_SHOW_INVITATIONS = "com.google.android.gms.games.SHOW_INVITATIONS";
	/** Extra of the inbox intent: the invitations to the client's player (an Invitation goes back as "invitation"). */
	public static final String EXTRA_INVITATIONS = "invitations";

	private final ArrayList<Invitation> pending = new ArrayList<Invitation>();
	/** The registered listener of each client, told while it is connected. */
	private final WeakHashMap<GoogleApiClient, OnInvitationReceivedListener> listeners = new WeakHashMap<GoogleApiClient, OnInvitationReceivedListener>();

	public Invitations() {
	}

	/** The intent of the invitation inbox. */
	public Intent getInvitationInboxIntent(final GoogleApiClient client) {
		return new Intent(ACTION_SHOW_INVITATIONS).putParcelableArrayListExtra(EXTRA_INVITATIONS, getPending(Games.Players.getCurrentPlayer(client).getPlayerId()));
	}

	/** The client's listener is told when an invitation to its player arrives (onInvitationReceived) and when one is removed (onInvitationRemoved). */
	public synchronized void registerInvitationListener(final GoogleApiClient client, final OnInvitationReceivedListener listener) {
		listeners.put(client, listener);
	}

	/**
	 * Play services has no such method, as invitations come from its servers; here
	 * RealTimeMultiplayer.create puts each invitation in, and the listeners of the invitee's
	 * connected clients are told.
	 */
	public void add(final Invitation invitation) {
		synchronized (this) {
			pending.add(invitation);
		}
		for (final OnInvitationReceivedListener listener : listenersOf(invitation)) {
			listener.onInvitationReceived();
		}
	}

	/** Takes out the invitation with this id (it is being accepted); null when there is none. */
	public Invitation remove(final String invitationId) {
		Invitation removed = null;
		synchronized (this) {
			for (int i = 0; i < pending.size() && removed == null; i++) {
				if (pending.get(i).getInvitationId().equals(invitationId)) {
					removed = pending.remove(i);
				}
			}
		}
		if (removed != null) {
			for (final OnInvitationReceivedListener listener : listenersOf(removed)) {
				listener.onInvitationRemoved();
			}
		}
		return removed;
	}

	/** The listeners of the connected clients of the invited player. */
	private synchronized ArrayList<OnInvitationReceivedListener> listenersOf(final Invitation invitation) {
		final ArrayList<OnInvitationReceivedListener> found = new ArrayList<OnInvitationReceivedListener>();
		for (final Map.Entry<GoogleApiClient, OnInvitationReceivedListener> entry : listeners.entrySet()) {
			if (entry.getKey().isConnected() && Games.Players.getCurrentPlayer(entry.getKey()).getPlayerId().equals(invitation.getInviteeId())) {
				found.add(entry.getValue());
			}
		}
		return found;
	}

	/** The invitations to a player, oldest first. */
	public synchronized ArrayList<Invitation> getPending(final String playerId) {
		final ArrayList<Invitation> invitations = new ArrayList<Invitation>();
		for (final Invitation invitation : pending) {
			if (invitation.getInviteeId().equals(playerId)) {
				invitations.add(invitation);
			}
		}
		return invitations;
	}
}
