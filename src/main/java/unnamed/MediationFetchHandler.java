/*
 * Handles the HTTP reply to a mediation fetch and turns it into a session adapter through
 * Mediator.handleFetchResponse. The result goes to an optional completion. On a parse error or any
 * of the three HTTP failure forms, it also tells the ad unit's status listener that the fetch
 * failed for the request's tag, then passes the error to the completion. The request and context
 * are fixed at construction and are used for every callback.
 */
package unnamed;

import android.content.Context;

import com.heyzap.http.JsonHttpResponseHandler;
import com.heyzap.internal.Logger;
import com.heyzap.mediation.MediationManager;
import com.heyzap.mediation.adapter.SessionAdapter;
import com.heyzap.mediation.mediator.MediationRequest;
import com.heyzap.mediation.mediator.Mediator;
import com.heyzap.mediation.mediator.Mediator.MediationCompletion;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

final class MediationFetchHandler extends JsonHttpResponseHandler {

	private final MediationRequest request;
	private final MediationCompletion completion;
	private final Context context;

	MediationFetchHandler(final MediationRequest request, final MediationCompletion completion, final Context context) {
		this.request = request;
		this.completion = completion;
		this.context = context;
	}

	@Override
	public final void onSuccess(final int respCode, final Header[] headers, final JSONObject jsonObject) {
		final SessionAdapter session;
		try {
			// Processing the JSON body can throw; the session is assigned only when it does not.
			session = Mediator.handleFetchResponse(this.context, this.request, jsonObject);
		} catch (Exception ex) {
			// An Exception is printed, logged, reported to the status listener and handed to the
			// completion with no session.
			ex.printStackTrace();

			Logger.format("(MEDIATOR) Error: %s", ex.getMessage());
			MediationManager.getInstance().getOnStatusListener(this.request.getAdUnit()).onFailedToFetch(this.request.getTag());
            // A null completion is allowed here and in every other path; only the listener is
            // notified in that case.
            if (this.completion == null) return;
			this.completion.onComplete(null, ex);
			return;
		} catch (Throwable t) {
			// any other throwable still completes, without a session, before propagating
			if (this.completion != null) {
				this.completion.onComplete(null, null);
			}
			// Rethrown after the completion, and unlike the Exception path, the status listener is
			// not told.
			throw t;
		}
		// Success reaches the completion with the session and a null error; the status listener is
		// not called here.
		if (this.completion == null) return;
		this.completion.onComplete(session, null);
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final String response, final Throwable ex) {
		reportFailure(ex);
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final Throwable ex, final JSONObject errorResponse) {
		reportFailure(ex);
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final Throwable ex, final JSONArray errorResponse) {
		reportFailure(ex);
	}

	/**
	 * Shared by all three onFailure overloads, which differ only in the shape of the error body
	 * they ignore.
	 */
	private void reportFailure(Throwable e) {
		Logger.format("(MEDIATOR) -> HTTP Failure: %s", e);

		MediationManager.getInstance().getOnStatusListener(this.request.getAdUnit()).onFailedToFetch(this.request.getTag());
        if (this.completion == null) return;
		this.completion.onComplete(null, e);
	}

}
