package unnamed;

/**
 * Installed as Action.THIRD; it only calls GameManager.shutdown.
 */
final class ShareAction extends Action {
    @Override
    public final void run() {
        GameManager.shutdown();
    }
}
