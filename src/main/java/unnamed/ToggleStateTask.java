package unnamed;

public final class ToggleStateTask implements Runnable {
    private final boolean flag;

    public ToggleStateTask(boolean flag)
    {
        this.flag = flag;
    }

    @Override
    public final void run() {
        // The same flag goes to the invite state first, then to the save file.
        OnlineConnection.inviteOpen = this.flag;
        Game.scores.onConnecting(this.flag);
    }
}
