package com.heyzap.internal;

import android.content.Context;

import com.heyzap.http.JsonHttpResponseHandler;

import java.io.IOException;
import java.util.Map;

/**
 * Stands in for Heyzap's APIClient. There is no ad server: every request fails, answered on a
 * thread of its own as a real request would be.
 */
public class APIClient {

	public static void get(final Context context, final String url, final JsonHttpResponseHandler handler) {
		get(context, url, null, handler);
	}

	public static void get(final Context context, final String url, final Map<String, String> params, final JsonHttpResponseHandler handler) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				handler.onFailure(0, null, (String) null, new IOException("No ad server: " + url));
			}
		}).start();
	}
}
