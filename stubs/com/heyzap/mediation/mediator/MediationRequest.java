package com.heyzap.mediation.mediator;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Stands in for Heyzap's MediationRequest: a request for an ad of one unit and tag. */
public class MediationRequest {
	private String adUnit;
	private String tag;
	private Uri uri;

	public String getAdUnit() {
		return adUnit;
	}

	public String getTag() {
		return tag;
	}

	public Uri getUri() {
		return uri;
	}

	/** The request's query parameters. */
	public Map<String, String> getParams(final Context context) {
		final Map<String, String> params = new HashMap<String, String>();
		params.put("ad_unit", adUnit);
		params.put("tag", tag);
		params.put("package", context.getPackageName());
		return params;
	}
}
