package com.heyzap.http;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/** Stands in for Heyzap's SyncJsonHttpResponseHandler: keeps the response or error and wakes a thread waiting on it. */
public class SyncJsonHttpResponseHandler extends JsonHttpResponseHandler {
	private JSONObject response;
	private Throwable error;
	private boolean failed = false;

	public JSONObject getResponse() {
		return response;
	}

	public Throwable getError() {
		return error;
	}

	public boolean hasError() {
		return failed;
	}

	@Override
	public synchronized void onSuccess(final int statusCode, final Header[] headers, final JSONObject json) {
		response = json;
		notifyAll();
	}

	@Override
	public synchronized void onFailure(final int statusCode, final Header[] headers, final String responseString, final Throwable throwable) {
		fail(throwable);
	}

	@Override
	public synchronized void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
		fail(throwable);
	}

	@Override
	public synchronized void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONArray errorResponse) {
		fail(throwable);
	}

	private void fail(final Throwable throwable) {
		failed = true;
		error = throwable;
		notifyAll();
	}
}
