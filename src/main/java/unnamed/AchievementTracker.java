/*
 * Tracks achievement ids in two sets: ids unlocked while signed out wait in unlocked, and ids
 * already reported wait in sent. flushUnlocked replays the waiting ids through Achievement.unlock
 * once signed in, which moves each into sent. serialize and load carry the sent set to and from
 * JSON.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class AchievementTracker {
    HashSet<String> unlocked;
    protected HashSet<String> sent;
    ArrayList<Achievement> achievements;

    public final void init() {
        this.sent = new HashSet<String>();
        this.unlocked = new HashSet<String>();
        this.achievements = new ArrayList<Achievement>();
        // Runs after the collections exist, since the Achievement constructor appends to
        // Game.achievements.achievements.
        this.register();
        this.reset();
    }

    public static void flushUnlocked() {
        if (UserSession.isSignedIn()) {
            for (Achievement achievement: Game.achievements.achievements) {
                if (Game.achievements.unlocked.contains(achievement.id)) {
                    achievement.unlock();
                }
            }
            // Cleared only after the loop, because unlock takes its signed-in branch here and
            // never removes ids from unlocked itself.
            Game.achievements.unlocked.clear();
        }
    }

    public static String serialize() {
        return JsonUtil.toJson(Game.achievements.sent);
    }

    public final void load(String json) {
        // A null or empty string keeps the current sent set.
        if (json != null && !json.equals("")) {
            this.sent = JsonUtil.fromJsonSet(json);
        }
    }

    public abstract void register();

    public abstract void reset();
}
