/*
 * Buys from MerchantScreen with MenuDriver taps. The private slotBackgrounds and purchaseButton
 * are read by reflection, and the AlertDialog the purchase posts is found and answered. The
 * results are read from static stores: UserSession's coins, ShopInventory.slots for the shop and
 * Equipment.grid rows for what the player owns.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Buying an item from the merchant (menu button 5, panel 10). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MerchantPurchaseTest {
	/** Row 1, Purchase, confirm: the coins are spent and the item leaves the shop for the inventory row. */
	@Test
	public void buysAnItem() throws Exception {
		final MenuDriver game = new MenuDriver();
		final MerchantScreen merchant = game.openPanel(5, MerchantScreen.class);
		final Equipment item = ShopInventory.slots[0];
		assertNotNull("the merchant is stocked", item);
		// Exactly the price plus 7, so the balance after the purchase is 7 whatever the item
		// costs.
		UserSession.setCoins(item.getValue() + 7);
		final int owned = Equipment.countRow(item.type);

		// Background 1 goes with shop slot 0, as the dialog title naming that slot's item
		// confirms.
		game.tap(MenuDriver.<LabelWindow[]>field(merchant, "slotBackgrounds")[1]);
		game.tap(MenuDriver.field(merchant, "purchaseButton"));
		final AlertDialog confirm = game.dialog();
		assertEquals(item.getName(), MenuDriver.title(confirm).toString());
		game.press(confirm, AlertDialog.BUTTON_POSITIVE);

		assertEquals(7, UserSession.getCoins());
		assertEquals(owned + 1, Equipment.countRow(item.type));
		assertTrue(Arrays.asList(Equipment.grid[item.type]).contains(item));
		assertFalse(Arrays.asList(ShopInventory.slots).contains(item));
	}

	/** Too few coins: a closing notice; a full row: "inventory full", whose button opens the inventory at that row. */
	@Test
	public void refusesWithoutCoinsOrRoom() throws Exception {
		final MenuDriver game = new MenuDriver();
		final MerchantScreen merchant = game.openPanel(5, MerchantScreen.class);
		final Equipment item = ShopInventory.slots[0];
		// Copied before any tap, so the last assertion can show that a refused purchase left every
		// slot as it was.
		final Equipment[] stock = ShopInventory.slots.clone();
		game.tap(MenuDriver.<LabelWindow[]>field(merchant, "slotBackgrounds")[1]);

		UserSession.setCoins(item.getValue() - 1);
		game.tap(MenuDriver.field(merchant, "purchaseButton"));
		final AlertDialog poor = game.dialog();
		assertEquals(item.getName(), MenuDriver.title(poor).toString());
		game.press(poor, AlertDialog.BUTTON_NEUTRAL);
		// The neutral button only closes the notice; no coins are taken.
		assertEquals(item.getValue() - 1, UserSession.getCoins());

		// Fills only the empty places among the row's first four, so the row is full whatever it
		// held before.
		for (int i = 0; i < 4; i++)
			if (Equipment.grid[item.type][i] == null)
				Equipment.grid[item.type][i] = new Equipment(item.type).generateLevel(false, 1);
		// The coins now cover the price exactly, so the second refusal can come only from the full
		// row.
		UserSession.setCoins(item.getValue());
		game.tap(MenuDriver.field(merchant, "purchaseButton"));
		final AlertDialog full = game.dialog();
		assertEquals(Localizer.get("merchantframe_invfull_title"), MenuDriver.title(full).toString());
		game.press(full, AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.until(() -> game.menu.currentPanel instanceof InventoryScreen));
		assertEquals(item.type, InventoryScreen.selectedCategory);
		assertEquals(item.getValue(), UserSession.getCoins());
		assertArrayEquals(stock, ShopInventory.slots);
		assertFalse(Arrays.asList(Equipment.grid[item.type]).contains(item));
	}
}
