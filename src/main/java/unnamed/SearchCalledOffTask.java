/*
 * Stateless Runnable carrying no data; all cancellation handling lives in Game.scores.
 */
package unnamed;

public final class SearchCalledOffTask implements Runnable {
    public SearchCalledOffTask()
    {

    }

    @Override
    public final void run() {
        // Tells the match handler that the search was called off.
        Game.scores.onSearchCancelled();
    }
}
