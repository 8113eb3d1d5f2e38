/*
 * Stateless action whose every run goes through Game.scores rather than the connection itself.
 */
package unnamed;

public final class RetryConnectAction extends Action {
    public RetryConnectAction()
    {

    }

    @Override
    public final void run() {
        // Connects again, without the server check.
        Game.scores.searchAgain(false);
    }
}
