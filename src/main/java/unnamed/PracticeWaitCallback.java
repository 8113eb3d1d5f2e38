package unnamed;

/**
 * Runs once the tutorial ends and resumes the league match start with sound.
 */
final class PracticeWaitCallback extends Action {
    private LeagueScreen screen;

    PracticeWaitCallback(LeagueScreen screen) {
       this.screen = screen;
    }

    @Override
    public final void run() {
       this.screen.startMatch(true);
    }
 }
