package unnamed;

/**
 * Installed as Action.SECOND; it only calls GameManager.exitGame.
 */
final class HelpAction extends Action {
    @Override
    public final void run() {
        GameManager.exitGame();
    }
}
