package unnamed;

import java.util.LinkedList;

/**
 * Saves engine-level data in the save named "cache": cached and pending achievement ids, reported
 * benchmark screens and the last leaderboard version submitted. beforeSave writes these keys and
 * then calls the subclass's serialize. afterLoad restores them and then calls readSaveData.
 * migrate drops benchmarks recorded under an older version code.
 */
public abstract class GameDataCache extends SaveFile {
    public static LinkedList<String> loadBenchmarks;
    public static LinkedList<String> frameBenchmarks;
    public static int frameCount = 0;
    public static float frameTimeTotal = 0.0f;
    public static int latencySamples = 0;
    public static long latencyTotal = 0;

    public GameDataCache() {
        super(-1);
    }

    @Override
    public final void beforeSave() {
        // Sent ids and still-pending unlocked ids go under separate keys, so pending ones survive
        // a restart until flushUnlocked.
        this.putLocal("xe_achievements_cached", AchievementTracker.serialize());
        this.putLocal("xe_achievements_unlocked", JsonUtil.toJson(Game.achievements.unlocked));
        // The screens whose framerate, and whose loading time, has been reported.
        this.putLocal("xe_benchmarks_framerate", JsonUtil.toJson(GameDataCache.frameBenchmarks));
        this.putLocal("xe_benchmarks_loading", JsonUtil.toJson(GameDataCache.loadBenchmarks));
        this.putLocal("xe_leaderboards_blank", LeaderboardManager.submittedVersion);
        // The subclass writes its own keys after the engine keys.
        this.serialize();
    }

    @Override
    public final void afterLoad() {
        // An empty stored string leaves the in-memory sent set unchanged.
        Game.achievements.load(this.getLocalString("xe_achievements_cached"));
        // Merges into the current set instead of replacing it, so ids unlocked before the load are
        // kept.
        Game.achievements.unlocked.addAll(JsonUtil.fromJsonSet(this.getLocalString("xe_achievements_unlocked")));
        GameDataCache.loadBenchmarks = JsonUtil.fromJsonList(this.getLocalString("xe_benchmarks_loading"));
        GameDataCache.frameBenchmarks = JsonUtil.fromJsonList(this.getLocalString("xe_benchmarks_framerate"));
        // Defaults to 0 when the key is absent, so any positive version code triggers a
        // submission.
        LeaderboardManager.submittedVersion = this.getLocalInt("xe_leaderboards_blank", 0);
        this.readSaveData();
    }

    protected abstract void readSaveData();

    protected abstract void serialize();

    /**
     * Called after achievement and leaderboard state changes so the cache file follows the
     * in-memory sets.
     */
    public final void refresh() {
        this.save(1, false, false);
    }

    // Benchmarks recorded by an older game version are discarded.
    @Override
    public final void migrate(int version) {
        // A stored version 40 with a current version 41 clears both lists. Equal versions keep
        // them.
        if (version < GameDefinition.getVersionCode()) {
            GameDataCache.frameBenchmarks.clear();
            GameDataCache.loadBenchmarks.clear();
        }
    }

    @Override
    public final String getSaveName() {
        return "cache";
    }

    @Override
    public final String getPrefix(boolean pseudo) {
        return "";
    }
}
