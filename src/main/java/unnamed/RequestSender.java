/*
 * Sends one request: it attaches the current session, prepares and builds the request, wraps it in
 * an HttpRequest with a listener, and adds it to the manager's queue. Results return through
 * postResult, which posts a ResponseHandler to the manager's handler.
 */
package unnamed;

import com.chartboost.sdk.Model.CBError;

import org.json.JSONObject;

final class RequestSender<T> implements Runnable {
	final RequestManager manager;
	CBRequest request;

	public RequestSender(RequestManager manager, CBRequest request) {
		this.manager = manager;
		this.request = request;
	}

	// Hands the result back to the manager's thread.
	void postResult(boolean success, CBError error, JSONObject response, RequestContext context) {
		manager.handler.post(new ResponseHandler(this, success, response, context, error));
	}

	@Override public final void run() {
		request.setSession(ActivityTracker.getInstance().getSession());
		request.prepare();
		String host = "https://live.chartboost.com";
		// A null baseUrl falls back to the default host, and the endpoint is appended to it.
		String url = (request.baseUrl == null ? host : request.baseUrl) + request.getEndpoint();
		ResponseListener listener = new ResponseListener(this, (byte) 0);
		request.build();
		HttpRequest r = new HttpRequest<>(this, url, listener, request);
		r.setRetryPolicy(new RetryPolicy(30000, 0, 0));
		// Set before the queue add, so it is in place before the request can complete.
		listener.request = request;
		manager.requestQueue.add(r);
	}
}
