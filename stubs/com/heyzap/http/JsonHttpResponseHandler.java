package com.heyzap.http;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/** Stands in for Heyzap's (async-http) JsonHttpResponseHandler: a JSON response's callbacks, ignored unless overridden. */
public class JsonHttpResponseHandler {

	public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
	}

	public void onFailure(final int statusCode, final Header[] headers, final String responseString, final Throwable throwable) {
	}

	public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
	}

	public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONArray errorResponse) {
	}
}
