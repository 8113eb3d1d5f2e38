package unnamed;

import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer.ReliableMessageSentCallback;

final class ReliableMessageSentCallbackImpl
    implements ReliableMessageSentCallback
{

    @Override
    public final void onRealTimeMessageSent(int i)
    {
        // A status of 0 means the reliable message was delivered. Any other status drops the
        // player back to the main menu.
        if (i != 0)
        {
            GamesStatusCodes.getStatusString(i);
            MenuController.connectionEnded();
        }
    }
}
