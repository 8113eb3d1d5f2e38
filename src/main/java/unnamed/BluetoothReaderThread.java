package unnamed;

import android.bluetooth.BluetoothSocket;

import com.obraren.xengine.tools.XException.XSafetyException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;

// This thread runs during a connection with a remote device.
// It reads and handles all incoming transmissions.
public final class BluetoothReaderThread extends Thread
{
    // Read buffer size
    static final int PACKET_LIMIT  = 65536;

    final InputStream inputStream;
    volatile boolean reading;
    final OutputStream outputStream;
    final BluetoothSocket socket;

    /**
     * sendVersionInfo() runs only if both streams were obtained. On failure the streams stay null.
     */
    public BluetoothReaderThread( BluetoothSocket mmSocket )
    {
        reading = false;

        reading = true;
        socket = mmSocket;
        InputStream tempIn = null;
        OutputStream tempOut = null;

        try
        {
            // Grab reference stream properties
            tempIn = socket.getInputStream();
            tempOut = socket.getOutputStream();

            MenuController.sendVersionInfo();
        }
        catch( IOException e )
        {
            new XSafetyException(e).report();
        }
        finally
        {
            inputStream = tempIn;
            outputStream = tempOut;
        }
    }

    @Override
    public final void run()
    {

        // JSON buffer data
        String pending = "";
        char [] buffer = new char[ PACKET_LIMIT ];
        // The reader keeps the bytes of a character split between two reads
        InputStreamReader reader = new InputStreamReader( inputStream, StandardCharsets.UTF_8 );

        // Listen for incoming transmissions
        while( reading )
        {
            try
            {
                // Read bytes from the stream
                int recv = reader.read( buffer );

                // End of stream: the peer closed the connection
                if( recv < 0 )
                {
                    throw new IOException( "end of stream" );
                }

                if( recv > 0 )
                {
                    pending += new String( buffer, 0, recv );

                    // Handle every complete packet in the buffer
                    for(Matcher messageMatcher = BluetoothClient.PACKET_PATTERN.matcher( pending );
                        messageMatcher.find(); )
                    {
                        String packet = messageMatcher.group(1);

                        // Handle packet data
                        MenuController.handleMessage(JsonUtil.fromJsonMessage(packet));

                        // Remove packet
                        pending = pending.replace("<BluetoothPacket>" + packet + "</BluetoothPacket>", "");
                    }

                    // Drop pending data that cannot form a packet within the limit
                    if( pending.length() > PACKET_LIMIT )
                    {
                        pending = "";
                    }
                }
            }
            catch( IOException e )
            {
                // A failed read while still reading is a lost connection, reported on the game's thread
                if( reading )
                {
                    reading = false;
                    Game.app.postRunnable(() -> MenuController.connectionFailed(0));
                }
            }
        }
    }
}
