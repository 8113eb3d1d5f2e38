package unnamed;

import com.obraren.xengine.graph.XScreen;

final class StartMatchAction extends Action {

    private final boolean playReferee;

    StartMatchAction(boolean playReferee) {
        this.playReferee = playReferee;
    }

    @Override
    public final void run() {
        // State 4 starts nothing. State 3 is kept, and any other state is set to 2 before
        // starting.
        if (DuelScreen.match.state != 4) {
            if (DuelScreen.match.state != 3) {
                DuelScreen.match.state = 2;
            }
            if (playReferee) {
                MathUtil.playSound("game/referee", 0.4f);
            }
            // The 15 s turn countdown is written to a static field, so it applies to the next match screen
            // shown.
            if (DuelScreen.match.isMultiplayer()) {
                Match.turnCountdown = 15f;
            }
            DuelScreen.updateInstructions(XScreen.currentScreen, DuelScreen.match);
        }
    }
}
