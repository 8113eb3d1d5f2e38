/*
 * Handles touches on the status bar. On an active screen it runs the bar's click action, but
 * during a multiplayer duel it passes the action to a force-quit confirmation first.
 */
package unnamed;

import com.obraren.xengine.graph.XScreen;

final class StatusBarListener extends TouchListener {
   private StatusBar statusBar;

   StatusBarListener(StatusBar statusBar) {
      super();
      this.statusBar = statusBar;
   }

   @Override
   public final boolean touchDown(float x, float y, int pointer) {
      if(XScreen.currentScreen.active) {
         if(XScreen.currentScreen instanceof DuelScreen && DuelScreen.match != null && DuelScreen.match.isMultiplayer()) {
            DuelScreen.confirmForceQuit(this.statusBar.clickAction);
         } else {
            this.statusBar.clickAction.run();
         }
      }

      return true;
   }
}
