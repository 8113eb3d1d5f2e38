package com.google.android.gms.games.multiplayer.realtime;

/** Stands in for Play services' RoomUpdateListener: told of a room's life from its own participant's side. */
public interface RoomUpdateListener {
	/** The room was created (or auto-matched into). */
	void onRoomCreated(int statusCode, Room room);

	/** The room was joined through an invitation. */
	void onJoinedRoom(int statusCode, Room room);

	/** Every participant of the room is connected. */
	void onRoomConnected(int statusCode, Room room);

	/** The room was left. */
	void onLeftRoom(int statusCode, String roomId);
}
