package unnamed;

public final class LoadScreenTask implements Runnable {
    private final String path;
    private final boolean flag;

    public LoadScreenTask(String path, boolean flag)
    {
        this.path = path;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Passes the path to the store as a purchased item.
        Game.store.onItemPurchased(this.path);
    }
}
