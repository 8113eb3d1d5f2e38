/*
 * Receives a finished request's outcome: a parsed response on success, otherwise the error.
 */
package unnamed;

import com.chartboost.sdk.Model.CBError;

public interface RequestCallback {
	void onSuccess(ApiResponse response, CBRequest request, RequestContext requestContext);
	void onError(CBRequest request, CBError error, RequestContext requestContext);
}
