package unnamed;

/**
 * Accept answer of the suggestion dialog. It starts practice (after the tutorial, if unseen)
 * instead of the league match.
 */
final class PracticeSuggestionOkCallback extends Action {
    @Override
    public final void run() {
       TrainingScreen.startPractice();
    }
 }
