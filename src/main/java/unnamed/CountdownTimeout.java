/*
 * Counts down the given timeout in one-second ticks, ignores each tick, and calls the manager's
 * onTimeout when finished.
 */
package unnamed;

import android.os.CountDownTimer;

final class CountdownTimeout extends CountDownTimer {
	private RequestManager owner;

	CountdownTimeout(RequestManager owner, long timeout) {
		super(timeout, 1000);
		this.owner = owner;
	}

	@Override public final void onTick(long millisUntilFinished) {}

	@Override public final void onFinish() {
		owner.onTimeout();
	}
}
