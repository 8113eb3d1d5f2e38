package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.WeakHashMap;

/** Stands in for Play services' Players API: each client signs in as its own local player, so rooms in one process can hold several. */
public final class Players {
	private final WeakHashMap<GoogleApiClient, Player> players = new WeakHashMap<GoogleApiClient, Player>();
	private int count;

	Players() {
	}

	/** The current player of the client. */
	public synchronized Player getCurrentPlayer(final GoogleApiClient client) {
		Player player = players.get(client);
		if (player == null) {
			player = new Player("player" + (++count));
			players.put(client, player);
		}
		return player;
	}
}
