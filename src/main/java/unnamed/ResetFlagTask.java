package unnamed;

public final class ResetFlagTask implements Runnable {
    public ResetFlagTask()
    {

    }

    @Override
    public final void run() {
        // Clears the static connection flag; it has no other effect.
        OnlineConnection.inviteOpen = false;
    }
}
