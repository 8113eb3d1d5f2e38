package unnamed;

import com.tapjoy.TapjoyConnect;

final class GetTapPointsTask implements Runnable {
    private final int type;

    // The argument is ignored; the task always requests the point balance.
    GetTapPointsTask(int type)
    {
        this.type = 4;
    }

    @Override
    public final void run() {
        // Type is always 4, so each run requests the balance with a new listener whose callbacks
        // do nothing.
        switch(this.type) {
            case 4:
                TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyPointsListener());
                break;
        }
    }
}
