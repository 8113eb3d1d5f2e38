package unnamed;

import android.content.Context;

/** Stands in for AppLovin's SDK: there is no ad server, so its ad service never has an ad. */
public class SdkInstanceImpl extends SdkInstance {
	/** The failure code of a load that found no ad. */
	static final int NO_FILL = 204;

	private String sdkKey;
	private SdkSettings settings;
	private final SdkLogger logger = new SdkLogger();

	private final AdService adService = new AdService() {
		@Override
		public void loadAd(final AdSize adSize, final AdLoadListener listener) {
			listener.failedToReceiveAd(NO_FILL);
		}

		/** No ad is ever ready, so the callback is never called. */
		@Override
		public void showAd(final AdReadyCallback readyCallback, final AdSize size) {
		}

		@Override
		public void renderAd(final AdReadyCallback readyCallback, final AdSize size) {
		}
	};

	@Override
	protected void initialize(final String sdkKey, final SdkSettings settings, final Context from) {
		this.sdkKey = sdkKey;
		this.settings = settings;
		logger.settings = new SettingsManager();
	}

	@Override
	public String getSdkKey() {
		return sdkKey;
	}

	@Override
	public boolean isEnabled() {
		return sdkKey != null && sdkKey.length() > 0;
	}

	@Override
	public AdService getAdService() {
		return adService;
	}

	@Override
	public SdkLogger getLogger() {
		return logger;
	}
}
