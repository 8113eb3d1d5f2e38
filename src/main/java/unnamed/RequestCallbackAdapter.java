/*
 * Subclasses implement only onSuccess; errors are ignored, and onError cannot be overridden.
 */
package unnamed;

import com.chartboost.sdk.Model.CBError;

public abstract class RequestCallbackAdapter implements RequestCallback {
	@Override public final void onError(CBRequest request, CBError error, RequestContext requestContext) {}
}
