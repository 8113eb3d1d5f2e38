/*
 * Fetches a version number from a URL on its own thread. When that number exceeds GameDefinition's
 * version code and Connection.getState() is not 3, it logs the event, calls off matchmaking,
 * closes invites, disconnects, and shows an update dialog.
 */
package unnamed;

public final class VersionCheckThread extends Thread {
	private final String url;

	public VersionCheckThread(final String url) {
		super();
		this.url = url;
	}

	@Override
	public final void run() {
		try {
			final String response = MathUtil.fetch(this.url);
			if (!MathUtil.isError(response)) {
				// A non-numeric reply throws NumberFormatException, which the empty catch
				// swallows, so nothing happens.
				if (Integer.parseInt(response) > GameDefinition.getVersionCode() && Connection.getState() != 3) {
					EventLogger.logUpdateRequired(GameDefinition.instance.getDisplayName(), "PATCH_REQUIRED_MATCHMAKING");
					MenuController.searchCalledOff();
					OnlineConnection.inviteOpen = false;
					Connection.disconnect();

					final RequestBuilder builder = new RequestBuilder();
					builder.title = Localizer.get("xe_updater_required_title");
					builder.message = Localizer.format("xe_updater_required_text", response);
					builder.setNegativeButton(Localizer.get("xe_ignore"), Action.NONE);
					builder.setPositiveButton(Localizer.get("xe_update"), new UpdateAction());
					builder.submit();
				}
			}
		} catch (final Exception e) {}
	}
}
