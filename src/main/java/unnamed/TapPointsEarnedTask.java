/*
 * Holds an earned points amount and, when run, passes that amount unchanged to Game.store.onTier.
 */
package unnamed;

public final class TapPointsEarnedTask implements Runnable {
    private final int type;
    private final int points;

    public TapPointsEarnedTask(int points)
    {
        this.type = 4;
        this.points = points;
    }

    @Override
    public final void run() {
        // Forwards the earned points to the store's tier handler.
        Game.store.onTier(this.points);
    }
}
