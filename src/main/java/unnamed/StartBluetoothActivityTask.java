package unnamed;

import android.content.Intent;

import com.obraren.xengine.android.XBluetoothActivity;
import com.obraren.xengine.android.XMainActivity;

/**
 * Closes any current Bluetooth connection, then opens the Bluetooth activity in the given mode.
 */
final class StartBluetoothActivityTask implements Runnable {
    private PlatformBridge platform;
    private final int mode;

    StartBluetoothActivityTask(PlatformBridge platform, int mode)
    {
        this.platform = platform;
        this.mode = mode;
    }

    @Override
    public final void run() {
        this.platform.closeBluetoothConnection();
        Intent intent = new Intent(XMainActivity.instance, XBluetoothActivity.class);
        // Set as a static before the start so the new activity can read it. The result comes back
        // tagged with 10002.
        XBluetoothActivity.mode = this.mode;
        XMainActivity.instance.startActivityForResult(intent, 10002);
    }
}
