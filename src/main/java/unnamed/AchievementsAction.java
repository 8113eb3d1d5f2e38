package unnamed;

public final class AchievementsAction extends Action {
    public AchievementsAction()
    {

    }

    @Override
    public final void run() {
        // Logs first, then shows the achievements.
        EventLogger.logEvent("achievements");
        Game.platform.showLeaderboards();
    }
}
