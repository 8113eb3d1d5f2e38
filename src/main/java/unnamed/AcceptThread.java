package unnamed;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import com.obraren.xengine.android.XBluetoothActivity;
import com.obraren.xengine.tools.XException.XSafetyException;

import java.io.IOException;

// Thread that will act as the server module when a device starts Bluetooth Receiving Capture mode
@TargetApi( 15 )
public final class AcceptThread extends Thread
{
    /**
     * Server side: listens on an RFCOMM record named by the compact game name with the app UUID,
     * and hands each accepted socket to the activity.
     */
    private XBluetoothActivity activity;
    // The BluetoothServerSocket that will listen for incoming connection requets
    private final BluetoothServerSocket serverSocket;

    /**
     * volatile because closeServer() clears it from other threads to stop the loop.
     */
    private volatile boolean running = false;

    private int mode;

    public AcceptThread( XBluetoothActivity activity, int mode )
    {
        this.activity = activity;
        this.mode = mode;

        BluetoothServerSocket tempSocket = null;

        try
        {
            // The app's UUID, also used by the client
            tempSocket =
                    XBluetoothActivity.getAdapter(activity)
                            .listenUsingRfcommWithServiceRecord(
                                    GameDefinition.instance.getCompactName(true), GameDefinition.instance.appUuid);
        }
        catch( IOException ioe )
        {
            new XSafetyException(ioe).report();
        }
        finally
        {
            // null if listening failed. run() then returns at once.
            serverSocket = tempSocket;
        }
    }

    @Override
    public final void run()
    {
        running = true;

        if( serverSocket != null )
        {
            // accept() blocks. Closing the server socket makes it throw IOException, which breaks
            // the loop. This is how closeServer() stops a waiting thread.
            while( running )
            {
                try
                {
                    // Blocking call returns connection socket only on success
                    BluetoothSocket connectionSocket = serverSocket.accept();

                    // Each accepted socket goes to the activity while the state is not 3. Once it
                    // is 3, the server closes and accepts nothing more.
                    if( connectionSocket != null )
                    {
                        // Connection was accepted
                        if( Connection.getState() != 3)
                        {
                            XBluetoothActivity.setStatus(activity, Localizer.get("xe_bluetooth_activity_receiving"));

                            activity.onConnected(connectionSocket);
                        }
                        else
                        {
                            // Not accepting additional connections
                            closeServer();
                            connectionSocket.close();
                        }
                    }

                }
                catch( IOException ioe ) {
                    break; // Use to exit on fault
                }
            }
        }
    }

    // Closes the listening socket and stops the accept loop
    public final void closeServer()
    {
        try
        {
            if(serverSocket != null) serverSocket.close();
        }
        catch( IOException ioe )
        {
            // We are preventing a listening socket leak, do not care about failures here
        }
        finally
        {
            activity.acceptThread = null;
            running = false;
        }
    }
}
