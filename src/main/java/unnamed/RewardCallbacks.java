package unnamed;

import java.util.Map;

/**
 * Callbacks for reward verification, rejection and quota events.
 *
 *
 */
public interface RewardCallbacks {

	/**
	 * The user's reward for the ad was verified.
	 *
	 */
	void userRewardVerified(AdInfo ad, Map response);

	/**
	 * The user has reached the reward quota.
	 *
	 */
	void userOverQuota(AdInfo ad, Map response);

	/**
	 * The reward verification was rejected.
	 *
	 */
	void userRewardRejected(AdInfo ad, Map response);


	/**
	 * Called with a response code when validation failed, so no response map is available.
	 */
	void validationRequestFailed(AdInfo ad, int responseCode);


	void userDeclinedToViewAd(AdInfo ad);

}
