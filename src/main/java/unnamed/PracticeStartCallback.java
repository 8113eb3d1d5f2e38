package unnamed;

/**
 * Confirm action of the health warning. It starts the match with sound.
 */
final class PracticeStartCallback extends Action {
    private LeagueScreen screen;

    PracticeStartCallback(LeagueScreen screen) {
       this.screen = screen;
    }

    @Override
    public final void run() {
       this.screen.startMatch(true);
    }
 }
