package unnamed;

/**
 * Ignore answer of the suggestion dialog. It starts with the original flag, then pauses practice
 * pacing and saves the profile.
 */
final class PracticeSuggestionIgnoreCallback extends Action {
    private LeagueScreen screen;
    private final boolean startMatchFlag;

    PracticeSuggestionIgnoreCallback(LeagueScreen screen, boolean startMatchFlag) {
       this.screen = screen;
       this.startMatchFlag = startMatchFlag;
    }

    @Override
    public final void run() {
       this.screen.startMatch(this.startMatchFlag);
       PracticePacing.paused = true;
       Game.progress.setAutoSave(true);
     }
  }
