/*
 * Runnable that resets OnlineConnection.inviteOpen, the flag that ConnectionStartingTask sets from
 * its accept value.
 */
package unnamed;

public final class ClearInviteOpenTask implements Runnable {
    public ClearInviteOpenTask()
    {

    }

    @Override
    public final void run() {
        // Clears the static connection flag; it has no other effect.
        OnlineConnection.inviteOpen = false;
    }
}
