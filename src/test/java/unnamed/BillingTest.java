/*
 * Drives real-money purchases through MenuDriver and the IabHelper on the test classpath, which
 * answers unpaid until IabHelper.markOwned marks a SKU. The tests cover the merchant's Master
 * upgrade with its restart and coin grant, the purchase cooldown and the restore of owned
 * purchases at start. They also cover the checks that ban on a wrong payload or a failed
 * verification and refuse purchases once a blocked package is installed. Static state is reset
 * after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.android.vending.utils.IabHelper;
import com.android.vending.utils.IabResult;
import com.android.vending.utils.Purchase;
import com.obraren.xengine.graph.XScreen;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Real-money purchases through the billing stand-in, which answers unpaid unless a test marks a SKU paid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class BillingTest {
	/** The stand-in keeps paid SKUs for the run: later tests must start with nothing owned. */
	@After
	public void forgetPaidSkus() throws Exception {
		// paidSkus is a private static map, so it is cleared through reflection.
		final Field paid = IabHelper.class.getDeclaredField("paidSkus");
		paid.setAccessible(true);
		((Map<?, ?>) paid.get(null)).clear();
		// The flag is static, so a blocked state reached in one test is cleared for the next.
		StoreCatalog.freedomBlocked = false;
	}

	/** Merchant row 0: unpaid grants nothing; paid grants Premium and 7500 coins and restarts; a second buy waits out the cooldown. */
	@Test
	public void buysTheMasterUpgrade() throws Exception {
		final MenuDriver game = new MenuDriver();
		assertTrue("billing set up at start", StoreCatalog.billingSupported);
		final MerchantScreen merchant = game.openPanel(5, MerchantScreen.class);
		final int coins = UserSession.getCoins();
		// Selects merchant row 0 by tapping its slot background before the purchase button is
		// pressed.
		game.tap(MenuDriver.<LabelWindow[]>field(merchant, "slotBackgrounds")[0]);
		game.tap(MenuDriver.field(merchant, "purchaseButton"));
		// Five frames let the unpaid answer come back before the test checks that nothing was
		// granted.
		game.frames(5);
		assertFalse("unpaid: no Premium", GameDefinition.debugMode);
		assertEquals("unpaid: no coins", coins, UserSession.getCoins());
		assertFalse(UserSession.banned);

		IabHelper.markOwned("master");
		// The same button is pressed again, now with master owned. until steps frames until a new
		// MainMenuScreen with a panel is current, which shows that the game restarted.
		game.tap(MenuDriver.field(merchant, "purchaseButton"));
		assertTrue("the game restarts", game.until(() -> XScreen.currentScreen instanceof MainMenuScreen
				&& XScreen.currentScreen != game.menu && ((MainMenuScreen) XScreen.currentScreen).currentPanel != null));
		assertTrue("Premium", GameDefinition.debugMode);
		assertEquals(coins + 7500, UserSession.getCoins());
		// The payload is expected to be "void" after the restart, the same payload the restore
		// test gives the master purchase.
		assertEquals("void", ProgressSync.payload);
		assertFalse(UserSession.banned);
		final MainMenuScreen menu = (MainMenuScreen) XScreen.currentScreen;
		assertTrue(MenuDriver.<TextLabel>field(menu, "statusLabel").text.startsWith("Premium"));

		// Premium now sells the coin sack, within 10 s of the last purchase: refused.
		assertEquals(PurchaseCatalog.sackPurchase, PurchaseCatalog.getActivePurchase());
		IabHelper.markOwned("sack");
		PurchaseCatalog.sackPurchase.purchase();
		game.frames(3);
		// The refusal toast carries 10 as the cooldown, and the coins stay as they were.
		assertEquals(Localizer.format("xe_purchase_cooldown", "10"), ShadowToast.getTextOfLatestToast());
		assertEquals(coins + 7500, UserSession.getCoins());
	}

	/** At start an owned Master upgrade is granted again; a pending coin sack bought with another payload is consumed unpaid. */
	@Test
	public void restoresPurchasesAtStart() throws Exception {
		// Both SKUs are marked owned and passed to the helper with a payload before the game
		// boots, so the start-up restore finds them. Master gets "void", which matches
		// ProgressSync.payload, and the sack gets a different payload.
		IabHelper.markOwned("master");
		IabHelper.markOwned("sack");
		final IabHelper store = new IabHelper(RuntimeEnvironment.getApplication(), "");
		store.a(null, "master", (result, purchase) -> { }, "void");
		store.a(null, "sack", (result, purchase) -> { }, "another install");

		final MenuDriver game = new MenuDriver();
		assertTrue("restored", game.until(() -> GameDefinition.debugMode && XScreen.currentScreen instanceof MainMenuScreen
				&& ((MainMenuScreen) XScreen.currentScreen).currentPanel != null));
		assertEquals(400 + 7500, UserSession.getCoins());
		assertEquals(0, PurchaseCatalog.purchaseCount);
		assertFalse(UserSession.banned);
		// The flag starts true, so the assert fails unless the inventory callback runs and reports
		// the sack as not owned.
		final boolean[] sackOwned = {true};
		store.queryInventoryAsync(null, (result, inventory) -> sackOwned[0] = inventory.c("sack"));
		assertFalse("the sack was consumed", sackOwned[0]);
	}

	/** A wrong payload or a failed verification bans and grants nothing; with Freedom installed no purchase starts. */
	@Test
	public void purchaseChecksStayInForce() throws Exception {
		final MenuDriver game = new MenuDriver();
		final int coins = UserSession.getCoins();
		final StoreItem sack = PurchaseCatalog.sackPurchase;
		// The purchase-finished listener is built by hand around the sack and the current payload,
		// so results can be fed to it directly.
		final PurchaseFinishedListener listener = new PurchaseFinishedListener(
				new PurchaseRunnable((PlatformBridge) Game.platform, sack, ProgressSync.payload), sack);
		IabHelper.markOwned("sack");
		final Purchase[] forged = {null};
		// The purchase is captured from the callback and carries the payload "forged", which
		// differs from ProgressSync.payload.
		new IabHelper(game.host.activity, "").a(game.host.activity, "sack", (result, purchase) -> forged[0] = purchase, "forged");
		listener.a(new IabResult(0, "OK"), forged[0]);
		game.frames(5);
		assertTrue(UserSession.banned);
		assertEquals("IAP Piracy suspect<br>(wrong purchase payload)", UserSession.bannedReason);
		assertEquals(coins, UserSession.getCoins());

		// banned is cleared so that the next ban can only come from the failed verification
		// result.
		UserSession.banned = false;
		listener.a(new IabResult(-1003, "Signature verification failed"), null);
		game.frames(5);
		assertTrue(UserSession.banned);
		assertEquals(coins, UserSession.getCoins());

		final PackageInfo freedom = new PackageInfo();
		freedom.packageName = "cc.madkite.freedom";
		// Installs a package under the blocked name; refresh lets the store notice it before
		// masterPurchase is tried.
		shadowOf(game.host.activity.getPackageManager()).installPackage(freedom);
		Game.store.refresh();
		PurchaseCatalog.masterPurchase.purchase();
		game.frames(3);
		assertEquals(Localizer.get("xe_billing_blocked_freedom"), ShadowToast.getTextOfLatestToast());
		assertFalse(GameDefinition.debugMode);
	}
}
