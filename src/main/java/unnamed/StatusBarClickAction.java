/*
 * Handles a tap on the status bar. If an online duel is running it ends the round first, and then
 * it opens the online invitations whatever the current screen is.
 */
package unnamed;

import com.obraren.xengine.graph.XScreen;

final class StatusBarClickAction extends Action {
   @Override
   public final void run() {
      // During an online duel the round is ended first. The invitations show in every case.
      if(XScreen.currentScreen instanceof DuelScreen && DuelScreen.match != null && DuelScreen.match.isMultiplayer()) {
         DuelScreen.endRound(1, Hero.player, false, false, true, true);
      }

      OnlineConnection.showInvitations();
   }
}
