/*
 * Runnable that sends the HTTP GET for a mediation request, using the request's URI and the
 * parameters it builds from the context. The response goes to a MediationFetchHandler, which
 * receives the request, the completion callback and the context.
 */
package unnamed;

import android.content.Context;

import com.heyzap.internal.APIClient;
import com.heyzap.mediation.mediator.MediationRequest;
import com.heyzap.mediation.mediator.Mediator.MediationCompletion;

public final class MediationRequestTask implements Runnable {
    private final Context context;
    private final MediationRequest request;
    private final MediationCompletion completion;

    public MediationRequestTask(Context context, MediationRequest request, MediationCompletion completion) {
        this.context = context;
        this.request = request;
        this.completion = completion;
    }

    @Override
    public final void run() {
        APIClient.get(this.context, this.request.getUri().toString(), this.request.getParams(this.context), new MediationFetchHandler(this.request, this.completion, this.context));
    }
}
