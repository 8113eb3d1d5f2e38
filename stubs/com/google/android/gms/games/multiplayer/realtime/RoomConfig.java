package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

/** Stands in for Play services' RoomConfig: how to create or join a room, and the listeners of its participant. */
public final class RoomConfig {
	static final String MIN_AUTOMATCH_PLAYERS = "min_automatch_players";
	static final String MAX_AUTOMATCH_PLAYERS = "max_automatch_players";
	static final String EXCLUSIVE_BIT_MASK = "exclusive_bit_mask";

	final RoomUpdateListener updateListener;
	final RealTimeMessageReceivedListener messageListener;
	final RoomStatusUpdateListener statusListener;
	final int variant;
	final ArrayList<String> invitedPlayers;
	final Bundle autoMatchCriteria;
	final String invitationId;

	private RoomConfig(final Builder builder) {
		updateListener = builder.updateListener;
		messageListener = builder.messageListener;
		statusListener = builder.statusListener;
		variant = builder.variant;
		invitedPlayers = builder.invitedPlayers;
		autoMatchCriteria = builder.autoMatchCriteria;
		invitationId = builder.invitationId;
	}

	/** A builder whose room reports to updateListener. */
	public static Builder builder(final RoomUpdateListener updateListener) {
		return new Builder(updateListener);
	}

	/** Auto-match criteria: between minPlayers and maxPlayers auto-matched opponents. */
	public static Bundle createAutoMatchCriteria(final int minPlayers, final int maxPlayers, final long exclusiveBitMask) {
		final Bundle criteria = new Bundle();
		criteria.putInt(MIN_AUTOMATCH_PLAYERS, minPlayers);
		criteria.putInt(MAX_AUTOMATCH_PLAYERS, maxPlayers);
		// The mask is stored, but RealTimeMultiplayer's matching never reads it, unlike Play
		// services, which pairs only requests whose masks AND to zero.
		criteria.putLong(EXCLUSIVE_BIT_MASK, exclusiveBitMask);
		return criteria;
	}

	/** Builds a RoomConfig. */
	public static final class Builder {
		private final RoomUpdateListener updateListener;
		private RealTimeMessageReceivedListener messageListener;
		private RoomStatusUpdateListener statusListener;
		/** Rooms match only players asking for the same variant (-1 unless set). */
		private int variant = -1;
		private ArrayList<String> invitedPlayers;
		private Bundle autoMatchCriteria;
		private String invitationId;

		private Builder(final RoomUpdateListener updateListener) {
			this.updateListener = updateListener;
		}

		public Builder setMessageReceivedListener(final RealTimeMessageReceivedListener listener) {
			messageListener = listener;
			return this;
		}

		public Builder setRoomStatusUpdateListener(final RoomStatusUpdateListener listener) {
			statusListener = listener;
			return this;
		}

		/** Sets the variant. */
		public Builder setVariant(final int variant) {
			this.variant = variant;
			return this;
		}

		/** Invites these players (player ids). */
		public Builder addPlayersToInvite(final ArrayList<String> playerIds) {
			// A second call replaces the earlier ids, unlike Play services, which adds the ids to
			// those already given.
			invitedPlayers = playerIds;
			return this;
		}

		/** Auto-matches with these criteria (see createAutoMatchCriteria). */
		public Builder setAutoMatchCriteria(final Bundle criteria) {
			autoMatchCriteria = criteria;
			return this;
		}

		/** Joins through the invitation with this id. */
		public Builder setInvitationIdToAccept(final String invitationId) {
			this.invitationId = invitationId;
			return this;
		}

		public RoomConfig build() {
			return new RoomConfig(this);
		}
	}
}
