package unnamed;

/** Stands in for AppLovin's loaded ad: the AdInfo of an ad received from the server. */
public class AdImpl extends AdInfo {

	public AdImpl(final AdSize size, final AdType type, final String zoneId, final long timestamp) {
		super(size, type, zoneId, timestamp);
	}
}
