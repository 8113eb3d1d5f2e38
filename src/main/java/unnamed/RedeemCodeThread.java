/*
 * Redeems a promo code on its own thread by fetching a URL and acting on the reply. A fetch error
 * or a FileNotFoundException marks the code invalid. An empty or "expired" reply shows a dialog,
 * and so does a code already in Game.promoCodes. Any other exception shows a generic problem
 * dialog. Only a new code is added to Game.promoCodes, logged as an event, and handed with the
 * reply to a RedeemRewardTask.
 */
package unnamed;

import java.io.FileNotFoundException;

public final class RedeemCodeThread extends Thread {
	private final String url;
	private final String redeemCode;
	private final String playerName;

	/**
	 * Note the argument order: playerName comes before redeemCode.
	 */
	public RedeemCodeThread(final String url, final String playerName, final String redeemCode) {
		super();
		this.url = url;
		this.playerName = playerName;
		this.redeemCode = redeemCode;
	}

	@Override
	public final void run() {
		try {
			final String response = MathUtil.fetch(this.url);
			if (MathUtil.isError(response)) {
				Game.onRedeemInvalid();
				return;
			}

			if (response.equals("") || response.equals("expired")) {
				final RequestBuilder error = new RequestBuilder();
				error.title = Localizer.get("xe_redeem_expired_title");
				error.message = Localizer.format("xe_redeem_expired_text", this.playerName);
				error.setNeutralButton(Localizer.get("xe_close"), Action.NONE).submit();
				return;
			}

			final String redeemCode = this.redeemCode;
			final String playerName = this.playerName;
			if (Game.promoCodes.contains(redeemCode)) {
				final RequestBuilder error = new RequestBuilder();
				error.title = Localizer.get("xe_redeem_used_title");
				error.message = Localizer.format("xe_redeem_used_text", playerName);
				error.setNeutralButton(Localizer.get("xe_close"), Action.NONE).submit();
			} else {
				Game.promoCodes.add(redeemCode);
				new EventBuilder("xserver", "code redeemed").setValue(redeemCode).send();
				// postRunnable hands the reward task to the libGDX application thread to run
				// there.
				Game.app.postRunnable(new RedeemRewardTask(response, false));
			}
		} catch (FileNotFoundException fnfe) {
			Game.showInvalidCode(this.playerName);
		} catch (final Exception e) {
			final RequestBuilder error = new RequestBuilder();
			error.title = Localizer.get("xe_redeem_problem_title");
			error.message = Localizer.get("xe_redeem_problem_text");
			error.setNeutralButton(Localizer.get("xe_close"), Action.NONE).submit();
		}
	}
}
