package unnamed;

/**
 * 广告信息
 *
 *
 */
public class AdInfo {
	/**
	 * 广告的大小规格。
	 */
	public final AdSize size;

	/**
	 * 广告的类型
	 */
	public final AdType type;

	/**
	 * 广告的分区ID，可以为空。
	 */
	protected final String zoneId;

	/**
	 * 广告信息对象的时间戳。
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
