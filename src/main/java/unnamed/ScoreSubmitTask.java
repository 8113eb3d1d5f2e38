package unnamed;

/**
 * Finishes a purchase: it records the time, grants the item with its result code, resets the sync
 * payload, turns autosave on and calls GameManager.shutdown.
 */
public final class ScoreSubmitTask implements Runnable {
    private final StoreItem item;
    private final int result;

    public ScoreSubmitTask(StoreItem item, int result)
    {
        this.item = item;
        this.result = result;
    }

    @Override
    public final void run() {
        StoreCatalog.lastPurchaseTime = System.currentTimeMillis();
        Game.store.grantItem(this.item, this.result);
        ProgressSync.payload = "void";
        Game.progress.setAutoSave(true);
        GameManager.shutdown();
        // Result codes 3 and 4 leave a consumable item unconsumed.
        if (this.item.consumable && !(this.result == 3 || this.result==4)) {
            this.item.consume();
        }
    }
}
