package unnamed;

/**
 * Task that reports an ad that failed to arrive.
 */
final class FailedToReceiveTask implements Runnable {
    private ListenerForwarder forwarder;
    private int errorCode;

    FailedToReceiveTask(ListenerForwarder forwarder, int errorCode) {
        this.forwarder = forwarder;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        // The listener is final and was null-checked before posting, so there is no recheck here.
        this.forwarder.listener.failedToReceiveAd(errorCode);
    }
}
