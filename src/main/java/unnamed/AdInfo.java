package unnamed;

/**
 * An ad's information.
 *
 *
 */
public class AdInfo {
	/**
	 * The ad's size.
	 */
	public final AdSize size;

	/**
	 * The ad's type.
	 */
	public final AdType type;

	/**
	 * The ad's zone id; may be null.
	 */
	protected final String zoneId;

	/**
	 * The timestamp of this ad information.
	 */
	public final long timestamp;


	public AdInfo(AdSize size, AdType type, String zoneId, long timestamp) {
		// Size and type are required; zoneId may be null and timestamp is stored unchecked.
		if (null == size)
			throw new IllegalArgumentException("No size specified");
		else if (null == type)
			throw new IllegalArgumentException("No type specified");

		this.size = size;
		this.type = type;
		this.zoneId = zoneId;
		this.timestamp = timestamp;
	}

}
