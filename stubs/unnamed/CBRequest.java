package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/** Stands in for Chartboost's ad-server request: a path, its parameters and its callback. */
public class CBRequest {
	/** The server; null means the default one. */
	public String baseUrl;
	public RequestCallback callback;
	public boolean inFlight = false;

	protected final Map<String, Object> params = new LinkedHashMap<String, Object>();
	private final String path;
	private final String queue;
	private String body;

	public CBRequest(final String path, final RequestCallback callback, final String queue) {
		this.path = path.startsWith("/") ? path : "/" + path;
		this.callback = callback;
		this.queue = queue;
	}

	/** The path, with its leading slash, e.g. "/api/click". */
	public String getPath() {
		return path;
	}

	public String getEndpoint() {
		return path;
	}

	public void setSession(final String session) {
		params.put("session", session);
	}

	public void prepare() {
		inFlight = true;
	}

	/** Builds the JSON body from the parameters. */
	public void build() {
		body = new JSONObject(params).toString();
	}
}
