package com.google.android.gms.games;

/** Stands in for Play services' Player: a signed-in player, known by its id. */
public final class Player {
	private final String id;

	Player(final String id) {
		this.id = id;
	}

	/** The player id. */
	public String getPlayerId() {
		return id;
	}
}
