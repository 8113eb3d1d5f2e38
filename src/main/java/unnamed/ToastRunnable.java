/*
 * Shows a toast over the activity with the given text, long or short as requested.
 */
package unnamed;

import android.widget.Toast;

import com.obraren.xengine.android.XMainActivity;

final class ToastRunnable
    implements Runnable
{

    private final String message;
    private final boolean showLong;

    ToastRunnable(String text, boolean longDuration)
    {
        message = text;
        showLong = longDuration;
    }

    @Override
    public final void run()
    {
        // Toast must be shown from a thread with a Looper, normally the UI thread.
        Toast.makeText(XMainActivity.instance, message, showLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
