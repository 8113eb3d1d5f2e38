/*
 * Mediation completion that only logs the session adapter and the error it receives, either of
 * which can be null.
 */
package unnamed;

import com.heyzap.internal.Logger;
import com.heyzap.mediation.adapter.SessionAdapter;
import com.heyzap.mediation.mediator.Mediator.MediationCompletion;

public final class DebugLoggingCompletion implements MediationCompletion {

	@Override
	public final void onComplete(final SessionAdapter adapter, final Throwable e) {
		Logger.log(adapter);
		Logger.log(e);
	}

}
