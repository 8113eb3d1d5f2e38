/*
 * Action that calls Device.openStore; VersionCheckThread binds it to the update button.
 */
package unnamed;

final class UpdateAction extends Action {
	@Override
	public final void run() {
		Device.openStore();
	}
}
