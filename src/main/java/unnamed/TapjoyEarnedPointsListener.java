package unnamed;

import com.tapjoy.TapjoyEarnedPointsNotifier;

final class TapjoyEarnedPointsListener
    implements TapjoyEarnedPointsNotifier
{

    TapjoyEarnedPointsListener()
    {
    }

    @Override
    public final void earnedTapPoints(int amount)
    {
        // Points are wrapped in a TapPointsEarnedTask and posted through Game.app rather than handled
        // here.
        Game.app.postRunnable(new TapPointsEarnedTask(amount));
    }
}
