package unnamed;

import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer.ReliableMessageSentCallback;

final class ReliableMessageSentCallbackImpl
    implements ReliableMessageSentCallback
{

    @Override
    public final void onRealTimeMessageSent(int statusCode)
    {
        // STATUS_OK means the reliable message was delivered. Any other status drops the
        // player back to the main menu.
        if (statusCode != GamesStatusCodes.STATUS_OK)
        {
            GamesStatusCodes.getStatusString(statusCode);
            MenuController.connectionEnded();
        }
    }
}
