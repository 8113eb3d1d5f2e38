package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base for the game's side of a connected match (Game.scores). inbox is copy-on-write, so
 * messages can be added or removed while another thread iterates without a
 * ConcurrentModificationException.
 */
public abstract class ScoreTracker {

	public CopyOnWriteArrayList<ServerMessage> inbox;

	/**
	 * Always uses the running build's version code, so callers cannot pass another
	 * version.
	 */
	public final int autoMatchVariant(int mode) {
		return variantFor(mode, GameDefinition.getVersionCode());
	}

	public abstract int variantFor(int mode, int versionCode);

	public abstract void fillHello(ServerMessage hello);

	public abstract void searchAgain(boolean checkServer);

	public abstract void onSearchCancelled();

	public abstract void onPeerHello(ServerMessage hello);

	public abstract void onConnecting(boolean accept);

	public abstract void onConnectionFailed();

	public abstract void onHelloAcknowledged(ServerMessage ack);

	public abstract void onConnectionEnded();

	public abstract void onMatchMessage(ServerMessage message);

	public abstract void onShared();

}
