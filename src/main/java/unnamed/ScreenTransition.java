/*
 * Both helpers cast the current screen to XMenuScreen and forward the call, so they throw
 * ClassCastException when a non-menu screen is current.
 */
package unnamed;

import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.templates.XMenuScreen;

/**
 * Panel switches of the menu that is the current screen.
 */
public final class ScreenTransition {
	public static void showPanel(int id, boolean reverse, boolean animated) {
		((XMenuScreen) XScreen.currentScreen).showPanel(id, reverse, animated);
	}

	public static MenuPanel getPanel(int id) {
		return ((XMenuScreen) XScreen.currentScreen).getPanel(id);
	}
}
