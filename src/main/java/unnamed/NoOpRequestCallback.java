/*
 * Implements RequestCallback with empty success and error methods, for requests whose outcome
 * needs no handling; both fields stay null.
 */
package unnamed;

import com.chartboost.sdk.Model.CBError;

public final class NoOpRequestCallback implements RequestCallback {
	private RequestCallbackAdapter adapter = null;
	private MenuController listener = null;

	@Override public final void onSuccess(ApiResponse response, CBRequest request, RequestContext requestContext) {}
	@Override public final void onError(CBRequest request, CBError error, RequestContext requestContext) {}
}
