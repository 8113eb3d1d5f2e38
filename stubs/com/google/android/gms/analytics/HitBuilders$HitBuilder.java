package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Stands in for Play services' HitBuilders.HitBuilder: collects the fields of a hit. */
public abstract class HitBuilders$HitBuilder {
	protected final HashMap<String, String> fields = new HashMap<String, String>();

	/** Sets a custom dimension. */
	public void update(final int index, final String value) {
		fields.put("dimension" + index, value);
	}

	/** Builds the hit. */
	public Map<String, String> serialize() {
		return new HashMap<String, String>(fields);
	}
}
