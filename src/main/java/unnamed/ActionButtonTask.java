package unnamed;

import com.obraren.xengine.graph.XScreen;

final class ActionButtonTask extends Action {
   @Override
   public final void run() {
      // During a duel against an active opponent, the action is shown first. Invites are handled
      // in every case.
      if(XScreen.currentScreen instanceof DuelScreen && DuelScreen.match != null && DuelScreen.match.isMultiplayer()) {
         DuelScreen.endRound(1, Hero.player, false, false, true, true);
      }

      OnlineConnection.showInvitations();
   }
}
