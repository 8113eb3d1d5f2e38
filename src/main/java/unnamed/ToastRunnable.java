package unnamed;

import android.widget.Toast;

import com.obraren.xengine.android.XMainActivity;

final class ToastRunnable
    implements Runnable
{

    private final String message;
    private final boolean showLong;

    ToastRunnable(String s, boolean flag)
    {
        message = s;
        showLong = flag;
    }

    @Override
    public final void run()
    {
        // The length is 1 (Toast.LENGTH_LONG) when showLong is set and 0 (LENGTH_SHORT) otherwise.
        Toast.makeText(XMainActivity.instance, message, showLong ? 1 : 0).show();
    }
}
