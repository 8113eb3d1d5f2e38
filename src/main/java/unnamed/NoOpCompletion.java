/*
 * Mediation completion that ignores both the session and the error.
 */
package unnamed;

import com.heyzap.mediation.adapter.SessionAdapter;
import com.heyzap.mediation.mediator.Mediator.MediationCompletion;

public final class NoOpCompletion implements MediationCompletion {

	@Override
	public final void onComplete(final SessionAdapter adapter, final Throwable e) {}

}
