/*
 * Builds the Play Games real-time opponent picker intent from the main activity's API client and
 * starts it for a result on that same activity.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.games.Games;
import com.obraren.xengine.android.XMainActivity;

final class ShowSelectOpponentsRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        Intent intent = Games.RealTimeMultiplayer.getSelectOpponentsIntent(XMainActivity.instance.signInHelper.getApiClient());
        // Request code 10007 marks the opponent selection screen's result in the activity.
        XMainActivity.instance.startActivityForResult(intent, 10007);
    }
}
