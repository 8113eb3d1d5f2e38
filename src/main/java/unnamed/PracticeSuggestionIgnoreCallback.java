package unnamed;

/**
 * Ignore answer of the suggestion dialog. It pauses practice pacing, so that the suggestion is not
 * asked again, starts with the original flag and saves the profile.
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
       PracticePacing.paused = true;
       this.screen.startMatch(this.startMatchFlag);
       Game.progress.setAutoSave(true);
     }
  }
