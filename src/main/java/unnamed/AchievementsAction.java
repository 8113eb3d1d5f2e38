package unnamed;

public final class AchievementsAction extends Action {
    public AchievementsAction()
    {

    }

    @Override
    public final void run() {
        // Logs first, then shows the platform's exit prompt.
        EventLogger.logEvent("achievements");
        Game.platform.showLeaderboards();
    }
}
