/*
 * Checks the save-slot row at the top of Settings. clickSlotRow opens panel 9, clicks the first
 * item's frame through the panel's own handleInput, and waits until a menu shows a panel again. In
 * the free edition the click changes nothing and the same screen object stays current. With
 * debugMode on it switches from slot 1 to slot 2, builds a new screen and loads slot 2's empty
 * progress. Two more clicks bring it back to slot 1 and its saved reputation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obraren.xengine.graph.XScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings' first row switches the save slot, for Premium only. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class SaveSlotTest {
	/** Opens Settings (panel 9) and clicks its slot row, as the menu's input handler does. */
	private static void clickSlotRow(final GameHost host) {
		final MainMenuScreen menu = SaveLoadTest.menu(host);
		menu.showPanel(9, false, false);
		// One frame lets the Settings panel build its items before items[0] is read.
		host.frame();
		final Actor row = ((SettingsScreen) menu.currentPanel).items[0].frame;
		menu.currentPanel.handleInput(row);
		// A switch rebuilds the screen, so the helper waits for a menu with a panel again before
		// the test reads any state.
		SaveLoadTest.menu(host);
	}

	@Test
	public void premiumSwitchesSlotsFreeEditionIsRefused() throws Exception {
		final GameHost host = SaveLoadTest.boot();
		assertEquals(1, SettingsSync.progressSlot);
		Hero.player.reputation = 1234;
		GameDefinition.debugMode = false;
		// Stores reputation 1234 in slot 1 so it can be checked after coming back.
		Game.progress.setAutoSave(false);

		final XScreen before = XScreen.currentScreen;
		clickSlotRow(host);
		assertEquals(1, SettingsSync.progressSlot);
		// The same screen object means no reload happened.
		assertSame(before, XScreen.currentScreen);

		// Premium, as a purchase or a promo code leaves it: set and saved.
		GameDefinition.debugMode = true;
		Game.progress.setAutoSave(false);
		clickSlotRow(host);
		assertEquals(2, SettingsSync.progressSlot);
		assertNotSame(before, XScreen.currentScreen);
		// A fresh slot has no saved reputation, so it reads 0.
		assertEquals(0, Hero.player.reputation);
		// The slot is saved with the settings, and slot 1 keeps its own data.
		Game.settings.load();
		assertEquals(2, SettingsSync.progressSlot);
		clickSlotRow(host);
		clickSlotRow(host);
		assertEquals(1, SettingsSync.progressSlot);
		assertEquals(1234, Hero.player.reputation);
	}
}
