package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

/** Stands in for Play services' Room: a room of RealTimeMultiplayer's in-process registry. */
public final class Room {
	private final String id;
	final String appId;
	final int variant;
	/** How many participants the room waits for before it connects. */
	final int neededParticipants;
	/** How many more participants auto-matching may still bring in. */
	int autoMatchPlaces;
	boolean connected;
	private final ArrayList<Participant> participants = new ArrayList<Participant>();
	/** Each participant's room config (its listeners), at the participant's index. */
	final ArrayList<RoomConfig> configs = new ArrayList<RoomConfig>();

	Room(final String id, final String appId, final RoomConfig creatorConfig) {
		this.id = id;
		this.appId = appId;
		this.variant = creatorConfig.variant;
		final int invited = creatorConfig.invitedPlayers == null ? 0 : creatorConfig.invitedPlayers.size();
		final int minAutoMatch = creatorConfig.autoMatchCriteria == null ? 0 : creatorConfig.autoMatchCriteria.getInt(RoomConfig.MIN_AUTOMATCH_PLAYERS);
		this.autoMatchPlaces = creatorConfig.autoMatchCriteria == null ? 0 : creatorConfig.autoMatchCriteria.getInt(RoomConfig.MAX_AUTOMATCH_PLAYERS);
		// Play services decides when a room connects; here it connects once it holds the creator,
		// the invitees and the minimum auto-matched players, for example 1 + 2 + 1 = 4.
		this.neededParticipants = 1 + invited + minAutoMatch;
	}

	/** The room id. */
	public String getRoomId() {
		return id;
	}

	/** The participants. */
	public ArrayList<Participant> getParticipants() {
		return participants;
	}

	/** The index of the player's participant, or -1 when the player is not in the room. */
	int indexOf(final Player player) {
		for (int i = 0; i < participants.size(); i++) {
			if (participants.get(i).getPlayer() == player) {
				return i;
			}
		}
		return -1;
	}
}
