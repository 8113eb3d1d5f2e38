package unnamed;

import android.content.Context;

/** Stands in for Chartboost's click request: a request that takes its parameters from ad responses. */
public class ClickRequest extends CBRequest {

	public ClickRequest(final String path, final RequestCallback callback, final String queue) {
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
