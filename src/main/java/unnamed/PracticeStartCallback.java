package unnamed;

/**
 * Ignore action of the unallocated-points warning. It starts the league match with sound.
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
