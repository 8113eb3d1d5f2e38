package unnamed;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

/**
 * Only onLeftRoom acts: it forwards to the manager, then creates a room again from the
 * manager's last roomConfig.
 */
final class RoomUpdateCallback implements RoomUpdateListener {
	private MultiplayerManager manager;
	RoomUpdateCallback(final MultiplayerManager multiplayerManager) {
		this.manager = multiplayerManager;
	}
	@Override
	public final void onRoomConnected(int statusCode, Room room) {
		// noop
	}
	@Override
	public final void onRoomCreated(int statusCode, Room room) {
		// noop
	}
	@Override
	public final void onJoinedRoom(int statusCode, Room room) {
		// noop
	}
	@Override
	public final void onLeftRoom(int statusCode, String roomId) {
		manager.onLeftRoom(statusCode, roomId);
		Games.RealTimeMultiplayer.create(manager.getApiClient(), manager.roomConfig);
	}
}
