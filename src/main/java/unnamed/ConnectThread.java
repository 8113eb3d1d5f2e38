/*
 * Opens an outgoing RFCOMM connection to one chosen device using the game's UUID. The constructor
 * cancels discovery, marks the connection as starting and creates the socket. run then blocks in
 * connect and passes the socket to the activity. If the state is already 3 by then, it closes the
 * new socket and clears connectThread instead.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.obraren.xengine.android.XBluetoothActivity;
import com.obraren.xengine.tools.XException.XSafetyException;

import java.io.IOException;

public final class ConnectThread extends Thread
{
    private XBluetoothActivity activity;
    private int mode;

    private final BluetoothSocket socket;
    private final BluetoothDevice device;

    public ConnectThread( XBluetoothActivity activity, BluetoothDevice device, int mode )
    {
        this.activity = activity;

        // Discovery is cancelled before the socket is made, so the blocking connect in run does
        // not overlap a scan.
        XBluetoothActivity.getAdapter( activity ).cancelDiscovery();

        this.mode = mode;

        MenuController.connectionStarting(true);

        this.device = device;

        BluetoothSocket tempSocket = null;

        try
        {
            tempSocket = this.device.createRfcommSocketToServiceRecord( GameDefinition.instance.appUuid );
        }
        catch( Exception e )
        {
            new XSafetyException(e).report();
        }
        finally
        {
            // If the socket could not be created it stays null, and connect in run then throws
            // into the failure branch.
            socket = tempSocket;
        }
    }

    @Override
    public final void run()
    {
        try
        {
            socket.connect();

            if( Connection.getState() != 3 )
            {
                activity.onConnected( socket );
            }
            else
            {
                try
                {
                    activity.connectThread = null;
                    socket.close();
                }
                catch( IOException ioe )
                {
                    // We do not care about failing to close
                }
            }
        }
        catch( Exception e )
        {
            // Any failure, including a null socket, runs connectionFailed(0) and closes the activity.
            try
            {
                if( socket != null ) socket.close();
            }
            catch( IOException ioe )
            {
                // We do not care about failing to close
            }
            // On any failure the activity also finishes, so the user leaves the device list.
            MenuController.connectionFailed(0);
            activity.finish();
        }
    }
}
