package unnamed;

/**
 * Logs the "leaderboards" screen view, then asks the platform to show events.
 */
public final class LeaderboardsAction extends Action {
    public LeaderboardsAction()
    {

    }

    @Override
    public final void run() {
        EventLogger.logEvent("leaderboards");
        Game.platform.showEvents();
    }
}
