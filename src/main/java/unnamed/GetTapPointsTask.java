package unnamed;

import com.tapjoy.TapjoyConnect;

final class GetTapPointsTask implements Runnable {
    private final int network;

    // The argument is ignored; the task always requests the point balance.
    GetTapPointsTask(int network)
    {
        this.network = TapjoyOfferwall.TAPJOY;
    }

    @Override
    public final void run() {
        // The network is always Tapjoy, so each run requests the balance with a new listener
        // whose callbacks do nothing.
        switch(this.network) {
            case TapjoyOfferwall.TAPJOY:
                TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyPointsListener());
                break;
        }
    }
}
