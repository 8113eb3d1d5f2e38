/*
 * A Runnable that sets the Bluetooth activity's title to "STATUS: " followed by the text given at
 * construction.
 */
package unnamed;

import com.obraren.xengine.android.XBluetoothActivity;

public final class TitleUpdater implements Runnable
{
    private XBluetoothActivity activity;
    private final String statusText;

    public TitleUpdater( XBluetoothActivity activity, String statusText )
    {
        this.activity = activity;
        this.statusText = statusText;
    }

    @Override
    public final void run()
    {
        activity.setTitle( "STATUS: " + statusText );
    }
}
