/*
 * Opens the Google Play Games achievements screen for the signed-in client, with request code
 * 10009 for the activity result.
 */
package unnamed;

import com.google.android.gms.games.Games;
import com.obraren.xengine.android.XMainActivity;

final class ShowAchievementsRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        XMainActivity.instance.startActivityForResult(Games.Achievements.getAchievementsIntent(XMainActivity.instance.signInHelper.getApiClient()), 10009);
    }
}
