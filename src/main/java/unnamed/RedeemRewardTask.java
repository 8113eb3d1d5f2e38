/*
 * Runnable that holds a reward string from construction until run, so the store call can be
 * scheduled as a task.
 */
package unnamed;

public final class RedeemRewardTask implements Runnable {
    private final String reward;
    private final boolean flag;

    public RedeemRewardTask(String reward, boolean flag)
    {
        this.reward = reward;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Passes the redeemed code's reward to the store as a purchased item.
        Game.store.onItemPurchased(this.reward);
    }
}
