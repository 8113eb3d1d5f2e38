package unnamed;

/**
 * Submits scores to one leaderboard when signed in, not banned and not in debug.
 */
public final class ScoreSubmitter {
    private boolean isTimed = false;
    private String leaderboardId;
    private long timeLimit;

    /**
     * The byte value is unused and only selects this overload, which turns on a time limit of
     * 180000.
     */
    public ScoreSubmitter(String id, byte timed) {
        this(id);
        this.isTimed = true;
        this.timeLimit = 180000L;
    }

    public ScoreSubmitter(String id) {
        this.leaderboardId = id;
    }

    public final void submit(long value) {
        if (UserSession.isSignedIn() && !UserSession.banned && !DebugInfo.isDebug()) {
            if (this.isTimed) {
                // A timed score of 180001 bans the user and is not sent. A score of exactly 180000
                // is still submitted.
                if (value > this.timeLimit) {
                    if (!UserSession.banned) {
                        UserSession.ban("Abnormal score!");
                    }
                }
                else {
                    Game.platform.submitScore(this.leaderboardId, value, Game.leaderboards.getId());
                }
            }
            else {
                Game.platform.submitScore(this.leaderboardId, value, Game.leaderboards.getId());
            }
        }
    }
}
