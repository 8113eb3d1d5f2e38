package unnamed;

import com.tapjoy.TapjoyConnect;

final class ShowOffersTask implements Runnable {
    private final int type;

    // The argument is ignored; the task always shows the offer wall.
    ShowOffersTask(int type)
    {
        this.type = 4;
    }

    @Override
    public final void run() {
        // Only case 4 acts, and the constructor always sets type to 4, so every run shows the wall
        // and installs a fresh listener.
        switch(this.type) {
            case 4:
                TapjoyConnect.getTapjoyConnectInstance().showOffers();
                TapjoyViewListener listener = new TapjoyViewListener();
                TapjoyConnect.getTapjoyConnectInstance().setTapjoyViewNotifier(listener);
                break;
        }
    }
}
