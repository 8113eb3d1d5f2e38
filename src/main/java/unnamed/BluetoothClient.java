/*
 * Keeps the current reader connection and sends messages over it as JSON wrapped in
 * BluetoothPacket tags. closeConnection and the write in sendPacket both synchronize on this
 * instance, so a close cannot run in the middle of a write. The reader uses PACKET_PATTERN to take
 * the packets back out of its buffer.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;

import com.obraren.xengine.tools.XException.XSafetyException;

import java.io.IOException;
import java.util.regex.Pattern;

public final class BluetoothClient extends Thread
{
    public BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public BluetoothReaderThread connection = null;

    /**
     * reading is cleared before the socket closes, so the reader's catch finds it false and does
     * not report a lost connection. connection is set to null even when a close throws.
     */
    public final synchronized void closeConnection()
    {
        if(connection != null)
        {
            BluetoothReaderThread reader = connection;
            try
            {
                reader.reading = false;
                reader.socket.close();
                if( reader.inputStream != null ) reader.inputStream.close();
                if( reader.outputStream != null ) reader.outputStream.close();
            }
            catch( IOException e )
            {
                new XSafetyException(e).report();
            }
            finally
            {
                reader.interrupt();
            }
        }
        connection = null;
    }

    // Format a packet as a serialized data string
    public final void sendPacket(ServerMessage message)
    {
        if( Connection.getState() == 3)
        {
            String serialized = "<BluetoothPacket>" + JsonUtil.toJson(message) + "</BluetoothPacket>";
            byte [] data;

            try
            {
                // The packet is encoded as UTF-8, matching the UTF-8 InputStreamReader on the
                // receiving side.
                data = serialized.getBytes( "UTF-8" );

                synchronized( this )
                {
                    BluetoothReaderThread reader = connection;
                    try
                    {
                        reader.outputStream.write( data );
                    }
                    catch( IOException e )
                    {
                        // A failed write reports connectionFailed(0) only while the state is still
                        // 3.
                        if( Connection.getState() == 3 )
                        {
                            MenuController.connectionFailed(0);
                        }
                    }
                }
            }
            catch(Exception e)
            {
                // Transmission failed
            }
        }
    }

    /**
     * The lazy group stops at the first closing tag, so two packets in one buffer match one at a
     * time. '.' does not match line terminators here, so a payload that contains a newline never
     * matches.
     */
    static final Pattern PACKET_PATTERN = Pattern.compile("<BluetoothPacket>(.+?)</BluetoothPacket>");
}
