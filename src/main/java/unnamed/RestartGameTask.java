/*
 * Screen disposal and garbage collection come before startGame(false), so the new game starts only
 * after the old screen has released its resources.
 */
package unnamed;

import com.obraren.xengine.graph.XScreen;

// Disposes the current screen and starts the game again
final class RestartGameTask implements Runnable
{
    @Override
    public final void run()
    {
        // Runs on the application thread after stopGame(true). A current screen must exist.
        XScreen.currentScreen.dispose();

        GameManager.collectGarbage();

        GameManager.startGame(false);
    }
}
