/*
 * Base for menu pages that fill the owning screen's menu area and keep that screen both as screen
 * and as the inherited screenSwitcher. Subclasses handle input, refresh and titles, and raise or
 * clear the locked flag with lock and unlock.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obraren.xengine.graph.templates.XMenuScreen;

public abstract class MenuPanel extends PanelGroup {
   protected XMenuScreen screen;
   public int index;
   public int columnIndex;
   public boolean locked = false;

   public MenuPanel(XMenuScreen screen) {
      super((int)screen.menuArea.bounds.x, (int)screen.menuArea.bounds.y, (int)(screen.menuArea.bounds.x + screen.menuArea.bounds.width), (int)(screen.menuArea.bounds.y + screen.menuArea.bounds.height));
      this.screen = this.screenSwitcher = screen;
   }

   public abstract void handleInput(Actor event);

   public abstract void refresh();

   public abstract String getTitle();

   protected final void lock() {
      this.locked = true;
   }

   protected final void unlock() {
      this.locked = false;
   }
}
