/*
 * Taps the merchant's refresh button through MenuDriver and checks ShopInventory after each tap:
 * stockLevel drops by one, the label shows the new count, MerchantScreen.selectedSlot is cleared
 * and all four slots are replaced. The heroes' levels and Equipment.grid are rewritten before
 * later taps to steer the offered levels. A second MenuDriver then boots again to read what was
 * saved.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The merchant's "Refresh (N)" button rerolls the four items, one refresh at a time, and saves. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MerchantRestockTest {
	@Test
	public void refreshRerollsTheStockUntilNoneIsLeft() throws Exception {
		final MenuDriver game = new MenuDriver();
		final MerchantScreen merchant = game.openPanel(5, MerchantScreen.class);
		final LabelWindow refresh = MenuDriver.field(merchant, "refreshButton");
		final int left = ShopInventory.stockLevel;
		assertTrue("a new game has refreshes", left > 0);
		// A slot is selected first so that the refresh has a selection to clear.
		game.tap(MenuDriver.<LabelWindow[]>field(merchant, "slotBackgrounds")[2]);
		final Equipment[] before = ShopInventory.slots.clone();

		game.tap(refresh);
		assertEquals(left - 1, ShopInventory.stockLevel);
		assertEquals("Refresh (" + (left - 1) + ")", refresh.label.text);
		assertEquals("the selection is cleared", -1, MerchantScreen.selectedSlot);
		for (final Equipment item : ShopInventory.slots)
			assertFalse("every item is new", Arrays.asList(before).contains(item));

		// Levels follow the best two items of the row: second + (best + 18 - second) * slot / 3,
		// capped by the team's rating squared and at 90.
		Hero.player.owner.male.level = Hero.player.owner.female.level = 6;
		for (int type = 0; type <= 4; type++) {
			Arrays.fill(Equipment.grid[type], null);
			Equipment.grid[type][0] = new Equipment(type).generateLevel(false, 60);
			Equipment.grid[type][1] = new Equipment(type).generateLevel(false, 40);
		}
		game.tap(refresh);
		// Best 60 and second 40 give 40 + 38 * slot / 3, which runs from 40 to 78. All of these
		// are above the cap of 6 squared = 36, so each slot shows 36.
		assertArrayEquals(new int[] {36, 36, 36, 36}, levels());
		Hero.player.owner.male.level = Hero.player.owner.female.level = 20;
		for (int type = 0; type <= 4; type++)
			Equipment.grid[type][1] = new Equipment(type).generateLevel(false, 85);
		while (ShopInventory.stockLevel > 0)
			game.tap(refresh);
		// With best 85 and second 60 the slots come to 60, 60 + 43/3 ≈ 74.3, 60 + 86/3 ≈ 88.7 and
		// 103. These round to 60, 74 and 89, and the last is capped at 90; the level-20 rating cap
		// is far above.
		assertArrayEquals(new int[] {60, 74, 89, 90}, levels());
		assertEquals(0, ShopInventory.stockLevel);
		assertNull("no refresh is left to press", refresh.getParent());

		// the count and the offers are saved with the progress, and hold across a restart
		new MenuDriver();
		assertEquals(0, ShopInventory.stockLevel);
		assertArrayEquals(new int[] {60, 74, 89, 90}, levels());
	}

	private static int[] levels() {
		return Arrays.stream(ShopInventory.slots).mapToInt(item -> item.level).sorted().toArray();
	}
}
