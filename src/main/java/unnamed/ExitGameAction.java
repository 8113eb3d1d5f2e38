/*
 * Wraps GameManager.exitGame so that it can run as a shared Action.
 */
package unnamed;

/**
 * Installed as Action.EXIT_GAME; it only calls GameManager.exitGame.
 */
final class ExitGameAction extends Action {
    @Override
    public final void run() {
        GameManager.exitGame();
    }
}
