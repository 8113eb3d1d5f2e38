/*
 * Builds the Play Games invitation inbox intent from the main activity's sign-in API client and
 * launches it from that activity, so the result returns there.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.games.Games;
import com.obraren.xengine.android.XMainActivity;

final class ShowInvitationInboxRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        Intent intent = Games.Invitations.getInvitationInboxIntent(XMainActivity.instance.signInHelper.getApiClient());
        // Request code 10005 lets the activity's result handling tell this screen apart from the
        // other game screens.
        XMainActivity.instance.startActivityForResult(intent, 10005);
    }
}
