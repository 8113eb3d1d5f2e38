package unnamed;

/**
 * Notifies the store that billing is ready, then checks owned items, in that order.
 */
public final class ResetStateTask implements Runnable {
    public ResetStateTask()
    {

    }

    @Override
    public final void run() {
        Game.store.onBillingReady();
        Game.store.checkOwned();
    }
}
