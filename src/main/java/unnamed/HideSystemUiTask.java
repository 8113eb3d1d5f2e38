/*
 * A Runnable that hides the system UI through XMainActivity.instance, which must be non-null when
 * it runs.
 */
package unnamed;

import com.obraren.xengine.android.XMainActivity;

final class HideSystemUiTask implements Runnable {
    HideSystemUiTask()
    {

    }

    @Override
    public final void run() {
        // Only re-hides the system UI; nothing else on the activity changes.
        XMainActivity.instance.hideSystemUi();
    }
}
