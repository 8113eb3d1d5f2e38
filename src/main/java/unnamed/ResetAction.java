package unnamed;

/**
 * Installed as Action.DEFAULT; it only calls Connection.disconnect.
 */
final class ResetAction extends Action {
    @Override
    public final void run() {
        Connection.disconnect();
    }
}
