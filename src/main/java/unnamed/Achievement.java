package unnamed;

public final class Achievement {
    String id;
    private String name;

    public Achievement(String name, String id) {
        // Registers itself on construction, so Game.achievements must be initialised first.
        Game.achievements.achievements.add(this);
        this.name = name;
        this.id = id;
    }

    public final void unlock() {
        // Ids already sent are skipped, so repeat unlocks send no second event or notification.
        if (UserSession.isSignedIn() && !Game.achievements.sent.contains(this.id)) {
            Game.achievements.sent.add(this.id);
            Game.gameData.refresh();
            EventBuilder event = new EventBuilder("progress", "achievement unlocked").setValue(this.name);
            event.durationSeconds = UserSession.getPlaytime()/60;
            event.send();
            Game.platform.submitLeaderboardScore(this.id);
        } else if (!UserSession.isSignedIn() && Game.achievements.unlocked.add(this.id)) {
            // Kept, with the cache file, until flushUnlocked sends it after the next sign-in.
            Game.gameData.refresh();
        }
    }
}
