/*
 * Handles Bluetooth discovery broadcasts for the activity's device list. Each newly found device
 * is appended to both devices and deviceNames and the list adapter is refreshed. When discovery
 * finishes, the status is set to ready unless a connection attempt is under way.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obraren.xengine.android.XBluetoothActivity;

public final class DeviceDiscoveryReceiver extends BroadcastReceiver
{
    private XBluetoothActivity activity;

    public DeviceDiscoveryReceiver( XBluetoothActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onReceive( Context context, Intent intent )
    {
        String action = intent.getAction();


        // When discovery finds a device
        if( BluetoothDevice.ACTION_FOUND.equals( action ) )
        {
            // Get the BluetoothDevice object from the Intent
            BluetoothDevice device = intent.getParcelableExtra( BluetoothDevice.EXTRA_DEVICE );

            // Skip devices that are already listed
            if( !activity.devices.contains( device ) )
            {
                    // devices and deviceNames must grow together, because a click on row n reads
                    // devices.get(n - 1), with row 0 kept for hosting.
                    activity.devices.add(device);
                    activity.deviceNames.add("[" + Localizer.get("xe_bluetooth_activity_join") + "] " + device.getName());
                    activity.deviceAdapter.notifyDataSetChanged();
            }

        }
        else if( BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals( action ) )
        {
            // A non-null connectThread means a connection attempt is in progress, so its status
            // text is left alone.
            if ( activity.connectThread == null )
                XBluetoothActivity.setStatus( activity, Localizer.get("xe_bluetooth_activity_ready") );
        }
    }
};
