/*
 * Installed action whose run has one job: calling GameManager.shutdown.
 */
package unnamed;

/**
 * Installed as Action.RESTART_GAME; it calls GameManager.shutdown, which restarts the game.
 */
final class RestartGameAction extends Action {
    @Override
    public final void run() {
        GameManager.shutdown();
    }
}
