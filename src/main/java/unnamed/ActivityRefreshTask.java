package unnamed;

import com.obraren.xengine.android.XMainActivity;

final class ActivityRefreshTask implements Runnable {
    ActivityRefreshTask()
    {

    }

    @Override
    public final void run() {
        // Only re-hides the system UI; nothing else on the activity changes.
        XMainActivity.instance.hideSystemUi();
    }
}
