/*
 * Calls Device.openGooglePlus and does nothing else.
 */
package unnamed;

/**
 * Action handed to runWhenOnline by the settings friends row.
 */
final class OpenGooglePlusAction extends Action {
	@Override
	public final void run() {
		Device.openGooglePlus();
	}
}
