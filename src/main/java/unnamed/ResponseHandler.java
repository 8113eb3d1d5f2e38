/*
 * Handles one finished request on the manager's handler thread and cleans up its stored copy.
 * Ordinary requests get onSuccess, called only when the response is non-null, or onError. On
 * success their stored file is deleted, and either way they are reported to onRequestFinished.
 * Track requests delete their event file only on success but always leave trackFiles. Once
 * trackFiles is empty, onTrackEventsSent is called.
 */
package unnamed;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import org.json.JSONObject;

final class ResponseHandler implements Runnable {
	private RequestSender requestSender;
	private boolean success;
	private JSONObject response;
	private RequestContext context;
	private CBError error;

	ResponseHandler(RequestSender requestSender, boolean success, JSONObject response, RequestContext context, CBError error) {
		this.requestSender = requestSender;
		this.success = success;
		this.response = response;
		this.context = context;
		this.error = error;
	}

	@Override public final void run() {
		CBRequest request = requestSender.request;

		// A null request produces no callback and no cleanup.
		if (request != null) {
			if (!request.getPath().equals("/api/track")) {
				if (success) {
					if (request.callback != null) if (response != null) request.callback.onSuccess(ApiResponse.fromJson(response), request, context);
					// The file and map entry are removed only on success, so a failed request
					// keeps its stored file.
					requestSender.manager.fileStore.deleteFile(requestSender.manager.requestFiles.get(request));
					requestSender.manager.requestFiles.remove(request);
				} else {
					// Only the failure path clears inFlight here.
					request.inFlight = false;
					if(null != request.callback) {
						request.callback.onError(request, this.error, this.context);
					}
				}
				requestSender.manager.onRequestFinished(request, context, this.error, this.success);
			} else { // track events request
				// The event store is fetched lazily the first time a track result arrives.
				if (requestSender.manager.eventStore == null) requestSender.manager.eventStore = EventStore.getInstance();
				if (success) {
					requestSender.manager.eventStore.getFileStore().deleteFile(requestSender.manager.trackFiles.get(request));
					CBLogging.a("CBRequestManager", "### Removing track events sent to server...");
				}
				// Removed whether or not sending succeeded, so a failed batch's file stays on disk
				// but is no longer mapped.
				requestSender.manager.trackFiles.remove(request);
				if (requestSender.manager.trackFiles.isEmpty()) requestSender.manager.onTrackEventsSent();
			}
		}
	}
}
