/*
 * When run during a match below state 4, ends the round for Hero.player through
 * DuelScreen.endRound; otherwise it does nothing.
 */
package unnamed;

final class ForceQuitAction extends Action {

    ForceQuitAction() {
    }

    @Override
    public final void run() {
        // Only opens when a match exists with state below 4. State 3 is passed on as a flag.
        if ((DuelScreen.match != null) && (DuelScreen.match.state < 4)) {
            DuelScreen.endRound(1, Hero.player, DuelScreen.match.state == 3, true, false, true);
        }
    }
}
