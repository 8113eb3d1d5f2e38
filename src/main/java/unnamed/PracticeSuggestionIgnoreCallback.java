package unnamed;

/**
 * Ignore answer of the suggestion dialog. It pauses practice pacing, so that the suggestion is not
 * asked again, starts with the original play-button flag and saves the profile.
 */
final class PracticeSuggestionIgnoreCallback extends Action {
    private LeagueScreen screen;
    private final boolean fromPlayButton;

    PracticeSuggestionIgnoreCallback(LeagueScreen screen, boolean fromPlayButton) {
       this.screen = screen;
       this.fromPlayButton = fromPlayButton;
    }

    @Override
    public final void run() {
       PracticePacing.paused = true;
       this.screen.startMatch(this.fromPlayButton);
       Game.progress.setAutoSave(true);
     }
  }
