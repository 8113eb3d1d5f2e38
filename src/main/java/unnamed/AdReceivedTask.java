/*
 * Runnable posted by ListenerForwarder that hands the stored ad to the forwarder's wrapped
 * listener through adReceived when run.
 */
package unnamed;

/**
 * Task that reports a received ad.
 */
final class AdReceivedTask implements Runnable {
    private ListenerForwarder forwarder;
    private AdInfo ad;

    AdReceivedTask(ListenerForwarder forwarder, AdInfo ad) {
        this.forwarder = forwarder;
        this.ad = ad;
    }

    @Override
    public final void run() {
        this.forwarder.listener.adReceived(ad);
    }
}
