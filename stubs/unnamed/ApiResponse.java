package unnamed;

import org.json.JSONObject;

/** Stands in for Chartboost's ad-server response (a JSON object read by key); a missing child is empty. */
public class ApiResponse {
	private final JSONObject json;

	ApiResponse(final JSONObject json) {
		this.json = json;
	}

	public static ApiResponse fromJson(final JSONObject json) {
		return new ApiResponse(json);
	}

	public ApiResponse getChild(final String key) {
		return new ApiResponse(json == null ? null : json.optJSONObject(key));
	}

	public boolean isEmpty() {
		return json == null || json.length() == 0;
	}

	public boolean hasKey(final String key) {
		return json != null && json.has(key);
	}

	/** The value as text, or null when the key is missing. */
	public String getString(final String key) {
		return hasKey(key) ? json.optString(key) : null;
	}

	/** Same as getString. */
	public String e(final String key) {
		return getString(key);
	}
}
