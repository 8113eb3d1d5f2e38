package unnamed;

import com.google.android.gms.games.Games;
import com.obraren.xengine.android.XMainActivity;

final class SubmitLeaderboardScoreRunnable
    implements Runnable
{

    private final String leaderboardId;

    SubmitLeaderboardScoreRunnable(String s)
    {
        leaderboardId = s;
    }

    @Override
    public final void run()
    {
        // Nothing is sent unless getApiClient().d() is true. When it is false the call is skipped
        // silently and never retried.
        if (XMainActivity.instance.signInHelper.getApiClient().d())
        {
            Games.d.a(XMainActivity.instance.signInHelper.getApiClient(), leaderboardId);
        }
    }
}
