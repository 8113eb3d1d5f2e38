package com.google.android.gms.games.multiplayer;

import com.google.android.gms.games.Player;

/** Stands in for Play services' Participant: a player's place in a room, with its participant id. */
public final class Participant {
	private final String id;
	private final Player player;

	public Participant(final String id, final Player player) {
		this.id = id;
		this.player = player;
	}

	/** The participant id. */
	public String getParticipantId() {
		return id;
	}

	/** The participant's player. */
	public Player getPlayer() {
		// Always gives the player passed in, unlike Play services, where an auto-matched peer's
		// player can be null.
		return player;
	}
}
