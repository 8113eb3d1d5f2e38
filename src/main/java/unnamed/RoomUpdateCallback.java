package unnamed;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

/**
 * Only a(int, String) acts: it forwards to the manager, then creates a room again from the
 * manager's last roomConfig.
 */
final class RoomUpdateCallback implements RoomUpdateListener {
	private MultiplayerManager manager;
	RoomUpdateCallback(final MultiplayerManager multiplayerManager) {
		this.manager = multiplayerManager;
	}
	@Override
	public final void c(int arg0, Room arg1) {
		// noop
	}
	@Override
	public final void a(int arg0, Room arg1) {
		// noop
	}
	@Override
	public final void b(int arg0, Room arg1) {
		// noop
	}
	@Override
	public final void a(int arg0, String arg1) {
		manager.a(arg0, arg1);
		Games.g.a(manager.getApiClient(), manager.roomConfig);
	}
}
