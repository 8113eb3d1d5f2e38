/*
 * Turns Logger.ENABLED off unless it is already on and Utils.packageIsInstalled reports the
 * hard-coded package as present; this task never turns logging on.
 */
package unnamed;

import android.content.Context;

import com.heyzap.internal.Logger;
import com.heyzap.internal.Utils;

public final class InstallCheckTask implements Runnable {
    private final Context context;

    public InstallCheckTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Logger.ENABLED = Logger.ENABLED && Utils.packageIsInstalled("com.example.android.snake", this.context);
    }
}
