package unnamed;

import android.content.Intent;

import com.google.android.gms.games.Games;
import com.obraren.xengine.android.XMainActivity;

final class ShowLeaderboardsRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        Intent intent = Games.Leaderboards.getAllLeaderboardsIntent(XMainActivity.instance.signInHelper.getApiClient());
        // Request code 10010 marks the leaderboards screen's result in the activity.
        XMainActivity.instance.startActivityForResult(intent, 10010);
    }
}
