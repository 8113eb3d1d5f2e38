/*
 * Drops the connection and then sends the player to the store page.
 */
package unnamed;

public final class DisconnectAndUpdateAction extends Action {
	
	@Override
	public final void run() {
		// The shared action runs first, then the store opens.
		Action.DISCONNECT.run();
		Device.openStore();
	}
}
