/*
 * Checks the main menu's routing through MenuHost. One test taps each button and compares the
 * current panel index with a table. The other sets shared static state
 * (MainMenuScreen.isFirstVisit, connectivity, the heroes and ShopInventory.stockLevel) and asks
 * getInitialPanel which panel comes first. Each assignment in the second test builds on the
 * previous ones, so their order decides every expected value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main menu's map: its buttons open their panels, and the first panel follows a priority. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MenuNavigationTest {
	@Test
	public void buttonsOpenTheirPanels() throws Exception {
		final GameHost host = new GameHost();
		final MainMenuScreen menu = MenuHost.boot(host);
		// button -> panel: 0 news, 1 training, 2 team, 3 league, 4 multiplayer, 5 merchant, 6 settings
		final int[] panelOf = {0, 1, 3, 7, 8, 10, 9};
		for (final int button : new int[] {1, 2, 3, 4, 5, 6, 0}) {
			MenuHost.tap(host, menu, menu.getButton(button));
			assertEquals("button " + button, panelOf[button], menu.currentPanel.index);
		}
		// button 7 is the coin counter: it opens nothing
		MenuHost.tap(host, menu, menu.getButton(7));
		assertEquals(0, menu.currentPanel.index);
	}

	@Test
	public void firstPanelFollowsPriority() throws Exception {
		MainMenuScreen.isFirstVisit = true;
		final GameHost host = new GameHost();
		final MainMenuScreen menu = MenuHost.boot(host);
		// first visit, online: the news overlay
		assertEquals(0, menu.currentPanel.index);

		final Lineup team = Hero.player.owner;
		MainMenuScreen.isFirstVisit = true;
		// Offline, a first visit no longer opens the news, so the later expectations come from the
		// team, points and stock rules.
		shadowOf((ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("team not ready", 3, menu.getInitialPanel());
		team.male.created = team.female.created = true;
		team.male.unallocatedPoints = 0;
		team.female.unallocatedPoints = 2;
		assertEquals("points to allocate", 3, menu.getInitialPanel());
		team.female.unallocatedPoints = 0;
		ShopInventory.stockLevel = 3;
		assertEquals("merchant waits for a later visit", 1, menu.getInitialPanel());
		MainMenuScreen.isFirstVisit = false;
		// the sponsors objective is never reached, so later visits always find one unclaimed
		assertEquals("objectives", 11, menu.getInitialPanel());
		team.male.created = false;
		assertEquals("team not ready beats objectives", 3, menu.getInitialPanel());
	}
}
