/*
 * Boots a game, opens Settings from menu button 6 and taps rows 1 to 4. After each tap the row's
 * label must show the flipped choice, and the serialized settings preference must hold each
 * flipped value as a quoted key and value pair. A second GameHost then boots from those saved
 * settings, and the static GameOptions must come back flipped. Two match functions confirm the
 * options take effect: the view height for the tablet UI, and Arena.mirrorX leaving x unchanged
 * for the left hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings panel's four toggles flip, are saved in the settings file and hold on the next launch. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class SettingsTest {
	@Test
	public void togglesAreSavedAndAppliedOnNextLaunch() throws Exception {
		final GameHost host = new GameHost();
		final MainMenuScreen menu = MenuHost.boot(host);
		// defaults: advanced graphics on a display wider than 480, music on, right-handed, tablet UI as signed in (not)
		assertTrue(GameOptions.advancedGraphics && GameOptions.music && GameOptions.rightHanded);
		assertFalse(GameOptions.tabletUi);

		MenuHost.tap(host, menu, menu.getButton(6));
		final SettingsScreen settings = (SettingsScreen) menu.currentPanel;
		final String[] shown = {"settingsframe_graphics_low", "settingsframe_musicoff", "settingsframe_lefthanded", "settingsframe_tabletui"};
		for (int row = 1; row <= 4; row++) {
			MenuHost.tap(host, menu, settings.items[row].frame);
			// Row index 1 maps to shown[0]; after a tap, each label names the new state.
			assertEquals(Localizer.get(shown[row - 1]), settings.items[row].frame.label.text);
		}
		// Read straight from the preferences, so the check is against what was written and not the
		// in-memory options.
		final String saved = host.activity.getSharedPreferences("ninjamatch_settings", 0).getString("serialized", "");
		for (final String entry : new String[] {"advanced_graphics\":\"false", "music\":\"false", "righthanded\":\"false", "tablet_ui\":\"true"})
			assertTrue(entry + " in " + saved, saved.contains(entry));

		MenuHost.boot(new GameHost());
		// All three options are false after the relaunch.
		assertFalse(GameOptions.advancedGraphics || GameOptions.music || GameOptions.rightHanded);
		assertTrue(GameOptions.tabletUi);
		// applied in the match: tablet camera height, and the court not mirrored for the left hand
		assertEquals(320f, DuelScreen.getViewHeight(), 0f);
		assertEquals(100f, Arena.mirrorX(100f), 0f);
	}
}
