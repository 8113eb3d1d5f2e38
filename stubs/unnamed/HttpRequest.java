package unnamed;

import com.threatmetrix.TrustDefenderMobile.TrustDefenderMobile.THMStatusCode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the ad SDKs' HTTP request (Chartboost's queued request, ThreatMetrix's profiling
 * request). Nothing is sent: there is no ad server and ThreatMetrix never profiles, so execute
 * fails with a connection error.
 */
public class HttpRequest<T> {
	private final String url;
	private final SecurityState state;
	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	private ResponseListener listener;
	private CBRequest request;
	private HttpCallback callback;
	private RetryPolicy retryPolicy;
	private int connectTimeout;
	private int readTimeout;

	public HttpRequest(final RequestSender<T> sender, final String url, final ResponseListener listener, final CBRequest request) {
		this.url = url;
		this.state = new SecurityState();
		this.listener = listener;
		this.request = request;
	}

	public HttpRequest(final String url, final SecurityState state) {
		this.url = url;
		this.state = state;
	}

	public void addHeader(final String name, final String value) {
		headers.put(name, value);
	}

	public void setCallback(final HttpCallback callback) {
		this.callback = callback;
	}

	public void setConnectTimeout(final int ms) {
		connectTimeout = ms;
	}

	public void setReadTimeout(final int ms) {
		readTimeout = ms;
	}

	public void setRetryPolicy(final RetryPolicy policy) {
		retryPolicy = policy;
	}

	/** Returns the response, or null on failure with the reason in the SecurityState. */
	public HttpResponse execute(final String path, final RequestData body) {
		state.status = THMStatusCode.THM_Connection_Error;
		return null;
	}
}
