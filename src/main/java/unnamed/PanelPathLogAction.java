/*
 * Deferred action that logs the menu's panel names as a navigation path. It logs only if the panel
 * with the expected column index is still current when it runs, so a panel left in the meantime is
 * not logged.
 */
package unnamed;

import com.obraren.xengine.graph.templates.XMenuScreen;
import com.obraren.xengine.tools.XException;

public final class PanelPathLogAction extends Action {
   private XMenuScreen screen;
   private final int expectedIndex;

   public PanelPathLogAction(XMenuScreen screen, int expectedIndex) {
      this.screen = screen;
      this.expectedIndex = expectedIndex;
   }

   @Override
   public final void run() {
      try {
         // Logs only if the active panel is still at the expected index when this runs. Any
         // exception is reported instead of thrown.
         if(this.screen.currentPanel.columnIndex == this.expectedIndex) {
            EventLogger.logPath(this.screen.getNames());
         }
      } catch (Exception e) {
         (new XException.XSafetyException(e)).report();
      }

   }
}
