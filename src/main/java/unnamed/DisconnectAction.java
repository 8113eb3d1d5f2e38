/*
 * Wraps Connection.disconnect so that it can run as a shared Action.
 */
package unnamed;

/**
 * Installed as Action.DISCONNECT; it only calls Connection.disconnect.
 */
final class DisconnectAction extends Action {
    @Override
    public final void run() {
        Connection.disconnect();
    }
}
