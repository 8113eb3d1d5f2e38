/*
 * Runnable that ends the connection and reports the end to the match handler in Game.scores.
 */
package unnamed;

public final class ConnectionEndedTask implements Runnable {
    public ConnectionEndedTask()
    {

    }

    @Override
    public final void run() {
        // Disconnects first, then tells the match handler that the connection ended.
        Connection.disconnect();
        Game.scores.onConnectionEnded();
    }
}
