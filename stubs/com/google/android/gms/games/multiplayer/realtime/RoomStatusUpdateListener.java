package com.google.android.gms.games.multiplayer.realtime;

/** Stands in for Play services' RoomStatusUpdateListener: told of changes to a room and its participants. */
public interface RoomStatusUpdateListener {
	/** This participant is connected to the room. */
	void a(Room room);

	/** The room is connecting. */
	void b(Room room);

	/** The room is auto-matching. */
	void c(Room room);

	/** Players were invited to the room. */
	void d(Room room);

	/** A peer joined the room. */
	void e(Room room);

	/** The peers are connected. */
	void f(Room room);

	/** A peer left the room. */
	void g(Room room);

	/** A peer declined its invitation. */
	void c();

	/** This participant was disconnected from the room. */
	void d();

	/** Peers were disconnected. */
	void e();

	/** A peer-to-peer link came up. */
	void f();

	/** A peer-to-peer link went down. */
	void g();
}
