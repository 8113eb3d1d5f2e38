/*
 * Plain data holder: network starts at 0 and both keys at null until assigned.
 */
package unnamed;

/** One sponsor network of the offerwall: its network id (4 Tapjoy, 7 Heyzap) and the keys it connects with. */
public final class Reward {
	public int network;
	public String appId;
	public String secretKey;
}
