/*
 * When run, unlocks one games-services achievement by its id, using the API client held by the
 * main activity's sign-in helper.
 */
package unnamed;

import com.google.android.gms.games.Games;
import com.obraren.xengine.android.XMainActivity;

final class UnlockAchievementRunnable
    implements Runnable
{

    /**
     * The id is passed unchanged to Games.Achievements.unlock.
     */
    private final String achievementId;

    UnlockAchievementRunnable(String achievementId)
    {
        this.achievementId = achievementId;
    }

    @Override
    public final void run()
    {
        // Nothing is sent unless getApiClient().isConnected() is true. When it is false the call is skipped
        // silently and never retried.
        if (XMainActivity.instance.signInHelper.getApiClient().isConnected())
        {
            Games.Achievements.unlock(XMainActivity.instance.signInHelper.getApiClient(), achievementId);
        }
    }
}
