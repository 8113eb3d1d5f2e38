package unnamed;

/**
 * Accept answer of the suggestion dialog. It opens training and starts no match.
 */
final class PracticeSuggestionOkCallback extends Action {
    @Override
    public final void run() {
       TrainingScreen.openTutorialIfNeeded();
    }
 }
