package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.SaveLoadTest.finish;
import static unnamed.SaveLoadTest.latestDialogTitle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.GameServerStub;

/**
 * A code typed into Training's redeem dialog (the dialog's Redeem button calls
 * PromoCodeHandler with button 2) is asked of the game server by RedeemCodeThread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class PromoCodeTest {
	private GameHost host;
	private GameServerStub server;

	@Before
	public void start() throws Exception {
		host = SaveLoadTest.boot();
		server = SaveLoadTest.server("promo.giftcode", "gift");
	}

	@After
	public void stop() {
		if (server != null)
			server.stop();
	}

	private String redeem(final String code) throws InterruptedException {
		new PromoCodeHandler().onResult(2, code);
		finish(host, RedeemCodeThread.class);
		return latestDialogTitle();
	}

	@Test
	public void giftCodeMakesPremium() throws Exception {
		GameDefinition.debugMode = false;
		assertEquals("Code redeemed", redeem("GiftCode"));
		assertTrue(GameDefinition.debugMode);
		assertTrue(Game.promoCodes.contains("giftcode"));
	}

	@Test
	public void expiredUnknownAndUsedCodesAreRefused() throws Exception {
		GameDefinition.debugMode = false;
		assertEquals("Code expired", redeem("oldcode"));
		assertEquals("Invalid code", redeem("nosuchcode"));
		// Adding the code to the local set is enough to get it refused, without redeeming it
		// first.
		Game.promoCodes.add("giftcode");
		assertEquals("Code already used", redeem("giftcode"));
		assertFalse(GameDefinition.debugMode);
	}
}
