package com.google.android.gms.games.multiplayer;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.ArrayList;

/** Stands in for Play services' Invitations API: the invitations sent in this process wait here until accepted. */
public final class Invitations {
	public static final String ACTION_SHOW_INVITATIONS = "com.google.android.gms.games.SHOW_INVITATIONS";
	/** Extra of the inbox intent: the invitations to the client's player (an Invitation goes back as "invitation"). */
	public static final String EXTRA_INVITATIONS = "invitations";

	private final ArrayList<Invitation> pending = new ArrayList<Invitation>();

	public Invitations() {
	}

	/** The intent of the invitation inbox. */
	public Intent a(final GoogleApiClient client) {
		return new Intent(ACTION_SHOW_INVITATIONS).putParcelableArrayListExtra(EXTRA_INVITATIONS, getPending(Games.h.a(client).a()));
	}

	public synchronized void add(final Invitation invitation) {
		pending.add(invitation);
	}

	/** Takes out the invitation with this id (it is being accepted); null when there is none. */
	public synchronized Invitation remove(final String invitationId) {
		for (int i = 0; i < pending.size(); i++) {
			if (pending.get(i).d().equals(invitationId)) {
				return pending.remove(i);
			}
		}
		return null;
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
