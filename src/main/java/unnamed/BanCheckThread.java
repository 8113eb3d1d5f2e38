/*
 * Fetches one URL on its own thread. On a ban response it disconnects, calls off the match search,
 * closes the invite and bans the user.
 */
package unnamed;

/**
 * Any non-empty, non-error response tears down the session and bans with that text. Failures are
 * ignored.
 */
public final class BanCheckThread extends Thread {
	private final String url;

	public BanCheckThread(final String url) {
		super();
		this.url = url;
	}

	@Override
	public final void run() {
		try {
			final String response = MathUtil.fetch(this.url);
			// The empty check comes first; a null response throws inside the try and is dropped
			// like any other failure.
			if (!response.equals("") && !MathUtil.isError(response)) {
				Connection.disconnect();
				MenuController.searchCalledOff();
				OnlineConnection.inviteOpen = false;
				UserSession.ban(response);
			}
		} catch (final Exception e) {}
	}
}
