package com.google.android.gms.games.multiplayer.realtime;

/** Stands in for Play services' RoomStatusUpdateListener: told of changes to a room and its participants. */
public interface RoomStatusUpdateListener {
	/** This participant is connected to the room. */
	void onConnectedToRoom(Room room);

	/** The room is connecting. */
	void onRoomConnecting(Room room);

	/** The room is auto-matching. */
	void onRoomAutoMatching(Room room);

	/** Players were invited to the room. */
	void onPeerInvitedToRoom(Room room);

	/** A peer joined the room. */
	void onPeerJoined(Room room);

	/** The peers are connected. */
	void onPeersConnected(Room room);

	/** A peer left the room. */
	void onPeerLeft(Room room);

	/** A peer declined its invitation. */
	void onPeerDeclined();

	/** This participant was disconnected from the room. */
	void onDisconnectedFromRoom();

	/** Peers were disconnected. */
	void onPeersDisconnected();

	/** A peer-to-peer link came up. */
	void onP2PConnected();

	/** A peer-to-peer link went down. */
	void onP2PDisconnected();
}
