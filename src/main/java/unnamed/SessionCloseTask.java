package unnamed;

import com.obraren.xengine.graph.XScreen;

public final class SessionCloseTask implements Runnable {
    private final boolean flag;

    public SessionCloseTask(boolean flag)
    {
        this.flag = flag;
    }

    @Override
    public final void run() {
        LeaderboardManager.submitIfNeeded();
        // A true flag drops the pending action without running it; either way it is cleared before
        // the session runs.
        if (UserSession.pendingAction != null && !this.flag) {
            UserSession.pendingAction.run();
        }
        UserSession.pendingAction = null;
        AchievementTracker.flushUnlocked();
        // The menu's sign-in hint and sign out button follow the new sign-in state (a menu still
        // loading sets them when it shows).
        if (XScreen.currentScreen instanceof MainMenuScreen && ((MainMenuScreen) XScreen.currentScreen).shown) {
            ((MainMenuScreen) XScreen.currentScreen).updateLoginButtons();
        }
    }
}
