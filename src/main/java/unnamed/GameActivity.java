/*
 * Supplies the engine's activity with this game's listener and config, reading the billing key,
 * tracking id and app id from platform string resources. Game.platform must therefore be set
 * before any of these methods is called.
 */
package unnamed;

import com.badlogic.gdx.ApplicationListener;
import com.obraren.xengine.android.XMainActivity;

/**
 * The launcher activity: the engine's activity with this game's definition and config. The billing
 * key, tracking id and Play Games app id are settings (res strings) that ship empty.
 */
public final class GameActivity extends XMainActivity {
	@Override
	public String getBillingKey() {
		return Game.platform.getStringResource("billing_key");
	}

	@Override
	public String getTrackingId() {
		return Game.platform.getStringResource("tracking_id");
	}

	@Override
	public ApplicationListener createListener() {
		return new NinjaGame();
	}

	@Override
	public AppConfig createConfig() {
		final AppConfig config = new AppConfig();
		config.appId = Game.platform.getStringResource("app_id");
		return config;
	}
}
