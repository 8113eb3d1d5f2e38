package unnamed;

public abstract class LeaderboardManager {
    public static int blank;

    public abstract String getId();

    public abstract void onSubmit();

    public abstract void onReset();

    public final static void submitIfNeeded() {
        // blank records the last version code submitted, so onSubmit runs once per version, and
        // the save is refreshed after.
        if (UserSession.isSignedIn() && (LeaderboardManager.blank < GameDefinition.getVersionCode()) && !GameManager.paused) {
            Game.leaderboards.onSubmit();
            LeaderboardManager.blank = GameDefinition.getVersionCode();
            Game.gameData.refresh();
        }
    }
}
