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
	public final void onRoomConnected(int arg0, Room arg1) {
		// noop
	}
	@Override
	public final void onRoomCreated(int arg0, Room arg1) {
		// noop
	}
	@Override
	public final void onJoinedRoom(int arg0, Room arg1) {
		// noop
	}
	@Override
	public final void onLeftRoom(int arg0, String arg1) {
		manager.onLeftRoom(arg0, arg1);
		Games.RealTimeMultiplayer.create(manager.getApiClient(), manager.roomConfig);
	}
}
