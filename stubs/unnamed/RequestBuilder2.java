package unnamed;

import android.content.Context;

/** Stands in for Chartboost's request builder: a request that takes its parameters from ad responses. */
public class RequestBuilder2 extends CBRequest {

	public RequestBuilder2(final String path, final RequestCallback callback, final String queue) {
		super(path, callback, queue);
	}

	/** Copies the response's value of the key, when it has one. */
	public void addParam(final ApiResponse response, final String key) {
		if (response != null && response.hasKey(key)) {
			params.put(key, response.getString(key));
		}
	}

	public void setContext(final Context context) {
		if (context != null) {
			params.put("bundle", context.getPackageName());
		}
	}
}
