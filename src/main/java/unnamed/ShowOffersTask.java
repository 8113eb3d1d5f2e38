package unnamed;

import com.tapjoy.TapjoyConnect;

final class ShowOffersTask implements Runnable {
    private final int network;

    // The argument is ignored; the task always shows the offer wall.
    ShowOffersTask(int network)
    {
        this.network = TapjoyOfferwall.TAPJOY;
    }

    @Override
    public final void run() {
        // Only the Tapjoy case acts, and the constructor always sets it, so every run shows the wall
        // and installs a fresh listener.
        switch(this.network) {
            case TapjoyOfferwall.TAPJOY:
                TapjoyConnect.getTapjoyConnectInstance().showOffers();
                TapjoyViewListener listener = new TapjoyViewListener();
                TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(listener);
                break;
        }
    }
}
