package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.obraren.xengine.android.XBluetoothActivity;

//Listener/event for each device on the list
public final class DeviceListClickListener implements AdapterView.OnItemClickListener
{
    private XBluetoothActivity activity;

    public DeviceListClickListener( XBluetoothActivity activity ) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick( AdapterView< ? > parent, View view, int position, long id )
    {
        // Row 0 is the hosting entry, so device rows map to devices.get(position - 1).
        if(position == 0) // Hosting clicked
        {
            activity.startHosting();
        }
        else
        {
            // Joining closes any running server first. While a connect attempt exists, further
            // clicks start nothing.
            if(activity.acceptThread != null) activity.acceptThread.closeServer();

            if(activity.connectThread == null)
            {
                XBluetoothActivity.setStatus(activity, Localizer.get("xe_bluetooth_activity_requesting"));

                // The first list entry is the hosting option
                activity.connectThread = new ConnectThread(
                        activity,
                        activity.devices.get(position - 1),
                        XBluetoothActivity.mode);
                activity.connectThread.start();
            }
        }
    }
}
