/*
 * Adapts ad load events for an AdViewController. A received ad becomes the owner's current ad, and
 * both events reach the wrapped listener as tasks posted to the owner's handler, not as direct
 * calls.
 */
package unnamed;

/**
 * Ad load listener that forwards to another listener.
 */
public final class ListenerForwarder implements AdLoadListener {
    final AdLoadListener listener;
    private AdViewController owner;

    public ListenerForwarder(AdViewController owner, AdLoadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void adReceived(AdInfo ad) {
        // The ad is stored even when no listener is set; an ad that is not an AdImpl throws
        // ClassCastException here.
        this.owner.currentAd = (AdImpl) ad;
        if (this.listener != null) {
            this.owner.handler.post(new AdReceivedTask(this, ad));
        }
    }

    @Override
    public final void failedToReceiveAd(int errorCode) {
        if (this.listener != null) {
            this.owner.handler.post(new FailedToReceiveTask(this, errorCode));
        }
    }
}
