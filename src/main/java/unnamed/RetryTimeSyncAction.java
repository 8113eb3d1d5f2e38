/*
 * Action that calls Device.resetTimeSync(false, false); TimeSyncThread schedules it after a failed
 * sync.
 */
package unnamed;

final class RetryTimeSyncAction extends Action {
	@Override
	public final void run() {
		Device.resetTimeSync(false, false);
	}
}
