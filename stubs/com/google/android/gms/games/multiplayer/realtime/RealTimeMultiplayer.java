package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stands in for Play services' RealTimeMultiplayer: rooms live in a registry of this process, and messages go straight to
 * the other participants' listeners. Listeners are called later on the main thread, in order, as the service calls them.
 */
public final class RealTimeMultiplayer {
	/** Told the status of a reliable send (0 when delivered). */
	public interface ReliableMessageSentCallback {
		/**
		 * Gets only the status here; Play services also passes the token id and the recipient's
		 * participant id.
		 */
		void onRealTimeMessageSent(int statusCode);
	}

	public static final String ACTION_SELECT_OPPONENTS = "com.google.android.gms.games.SELECT_OPPONENTS";

	private final HashMap<String, Room> rooms = new HashMap<String, Room>();
	private int roomCount;
	private int participantCount;
	private int invitationCount;

	public RealTimeMultiplayer() {
	}

	/** The intent of the select-opponents screen; its result holds "players" (player ids) and the auto-match bounds. */
	public Intent getSelectOpponentsIntent(final GoogleApiClient client) {
		return new Intent(ACTION_SELECT_OPPONENTS);
	}

	/**
	 * Creates a room. With auto-match criteria it joins a waiting room of the same game and variant that still has an
	 * auto-match place; otherwise a new room waits for its invited and auto-matched players.
	 */
	public void create(final GoogleApiClient client, final RoomConfig config) {
		final ArrayList<Runnable> calls = new ArrayList<Runnable>();
		synchronized (this) {
			final Player player = Games.Players.getCurrentPlayer(client);
			Room room = config.autoMatchCriteria == null ? null : findWaitingRoom(client.getAppId(), config.variant, player);
			if (room != null) {
				room.autoMatchPlaces--;
				final Room joined = room;
				calls.add(() -> config.updateListener.onRoomCreated(GamesStatusCodes.STATUS_OK, joined));
				addParticipant(room, player, config, calls);
			} else {
				room = new Room("room" + (++roomCount), client.getAppId(), config);
				rooms.put(room.getRoomId(), room);
				addParticipant(room, player, config, calls);
				final Room created = room;
				calls.add(() -> config.updateListener.onRoomCreated(GamesStatusCodes.STATUS_OK, created));
				if (config.autoMatchCriteria != null) {
					calls.add(() -> config.statusListener.onRoomAutoMatching(created));
				}
				if (config.invitedPlayers != null && !config.invitedPlayers.isEmpty()) {
					for (final String playerId : config.invitedPlayers) {
						Games.Invitations.add(new Invitation("invitation" + (++invitationCount), room.getRoomId(), playerId));
					}
					calls.add(() -> config.statusListener.onPeerInvitedToRoom(created));
				}
			}
			connectIfComplete(room, calls);
		}
		run(calls);
	}

	/** Joins the room of the config's invitation; the listener's onJoinedRoom(status, room) says how it went. */
	public void join(final GoogleApiClient client, final RoomConfig config) {
		final ArrayList<Runnable> calls = new ArrayList<Runnable>();
		synchronized (this) {
			final Invitation invitation = config.invitationId == null ? null : Games.Invitations.remove(config.invitationId);
			final Room room = invitation == null ? null : rooms.get(invitation.getRoomId());
			if (room == null || room.connected) {
				calls.add(() -> config.updateListener.onJoinedRoom(GamesStatusCodes.STATUS_INVALID_REAL_TIME_ROOM_ID, null));
			} else {
				calls.add(() -> config.updateListener.onJoinedRoom(GamesStatusCodes.STATUS_OK, room));
				addParticipant(room, Games.Players.getCurrentPlayer(client), config, calls);
				connectIfComplete(room, calls);
			}
		}
		run(calls);
	}

	/** Leaves a room: listener is told onLeftRoom(status, roomId), and the participants who stay that a peer left. */
	public void leave(final GoogleApiClient client, final RoomUpdateListener listener, final String roomId) {
		final ArrayList<Runnable> calls = new ArrayList<Runnable>();
		synchronized (this) {
			final Room room = rooms.get(roomId);
			final int index = room == null ? -1 : room.indexOf(Games.Players.getCurrentPlayer(client));
			if (index < 0) {
				calls.add(() -> listener.onLeftRoom(GamesStatusCodes.STATUS_INVALID_REAL_TIME_ROOM_ID, roomId));
			} else {
				room.getParticipants().remove(index);
				room.configs.remove(index);
				if (room.getParticipants().isEmpty()) {
					rooms.remove(roomId);
				}
				calls.add(() -> listener.onLeftRoom(GamesStatusCodes.STATUS_OK, roomId));
				for (final RoomConfig other : room.configs) {
					calls.add(() -> other.statusListener.onPeerLeft(room));
					if (room.connected) {
						calls.add(() -> other.statusListener.onPeersDisconnected());
					}
				}
			}
		}
		run(calls);
	}

	/** Sends unreliably: the message is dropped unless sender and recipient are in the same connected room. */
	public void sendUnreliableMessage(final GoogleApiClient client, final byte[] data, final String roomId, final String participantId) {
		final ArrayList<Runnable> calls = new ArrayList<Runnable>();
		synchronized (this) {
			deliver(client, data, roomId, participantId, calls);
		}
		run(calls);
	}

	/** Sends reliably: after delivery callback gets STATUS_OK, or STATUS_REAL_TIME_MESSAGE_SEND_FAILED when it can't be delivered. */
	public void sendReliableMessage(final GoogleApiClient client, final ReliableMessageSentCallback callback, final byte[] data, final String roomId, final String participantId) {
		final ArrayList<Runnable> calls = new ArrayList<Runnable>();
		synchronized (this) {
			final int status = deliver(client, data, roomId, participantId, calls) ? GamesStatusCodes.STATUS_OK : GamesStatusCodes.STATUS_REAL_TIME_MESSAGE_SEND_FAILED;
			calls.add(() -> callback.onRealTimeMessageSent(status));
		}
		run(calls);
	}

	private Room findWaitingRoom(final String appId, final int variant, final Player player) {
		for (final Room room : rooms.values()) {
			if (!room.connected && room.autoMatchPlaces > 0 && room.variant == variant
					&& (appId == null ? room.appId == null : appId.equals(room.appId)) && room.indexOf(player) < 0) {
				return room;
			}
		}
		return null;
	}

	/** Adds the player to the room; the participants already there are told that a peer joined. */
	private void addParticipant(final Room room, final Player player, final RoomConfig config, final ArrayList<Runnable> calls) {
		for (final RoomConfig other : room.configs) {
			calls.add(() -> other.statusListener.onPeerJoined(room));
		}
		room.getParticipants().add(new Participant("p" + (++participantCount), player));
		room.configs.add(config);
	}

	/** Once every needed participant is in, the room connects and each participant is told so. */
	private static void connectIfComplete(final Room room, final ArrayList<Runnable> calls) {
		if (room.connected || room.getParticipants().size() < room.neededParticipants) {
			return;
		}
		room.connected = true;
		for (final RoomConfig config : room.configs) {
			calls.add(() -> {
				config.statusListener.onRoomConnecting(room);
				config.statusListener.onPeersConnected(room);
				config.statusListener.onConnectedToRoom(room);
				config.updateListener.onRoomConnected(GamesStatusCodes.STATUS_OK, room);
			});
		}
	}

	private boolean deliver(final GoogleApiClient client, final byte[] data, final String roomId, final String participantId, final ArrayList<Runnable> calls) {
		final Room room = rooms.get(roomId);
		if (room == null || !room.connected) {
			return false;
		}
		final int sender = room.indexOf(Games.Players.getCurrentPlayer(client));
		for (int i = 0; i < room.getParticipants().size(); i++) {
			if (sender >= 0 && i != sender && room.getParticipants().get(i).getParticipantId().equals(participantId)) {
				final RealTimeMessageReceivedListener recipient = room.configs.get(i).messageListener;
				final RealTimeMessage message = new RealTimeMessage(data.clone());
				calls.add(() -> recipient.onRealTimeMessageReceived(message));
				return true;
			}
		}
		return false;
	}

	private static void run(final ArrayList<Runnable> calls) {
		final Handler main = new Handler(Looper.getMainLooper());
		for (final Runnable call : calls) {
			main.post(call);
		}
	}
}
