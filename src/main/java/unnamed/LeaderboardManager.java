package unnamed;

public abstract class LeaderboardManager {
    public static int submittedVersion;

    public abstract String getId();

    public abstract void onSubmit();

    public abstract void onReset();

    public final static void submitIfNeeded() {
        // submittedVersion records the last version code submitted, so onSubmit runs once per
        // version, and the save is refreshed after.
        if (UserSession.isSignedIn() && (LeaderboardManager.submittedVersion < GameDefinition.getVersionCode()) && !GameManager.paused) {
            Game.leaderboards.onSubmit();
            LeaderboardManager.submittedVersion = GameDefinition.getVersionCode();
            Game.gameData.refresh();
        }
    }
}
