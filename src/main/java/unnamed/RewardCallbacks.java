package unnamed;

import java.util.Map;

/**
 * 用于处理奖励验证，拒绝和配额事件的回调方法集合。
 *
 *
 */
public interface RewardCallbacks {

	/**
	 * 广告的用户奖励已成功验证。
	 *
	 */
	void userRewardVerified(AdInfo ad, Map response);

	/**
	 * 用户已达到奖励配额。
	 *
	 */
	void userOverQuota(AdInfo ad, Map response);

	/**
	 * 奖励验证被拒绝。
	 *
	 */
	void userRewardRejected(AdInfo ad, Map response);


	/**
	 * Called with a response code when validation failed, so no response map is available.
	 */
	void validationRequestFailed(AdInfo ad, int responseCode);


	void userDeclinedToViewAd(AdInfo ad);

}
