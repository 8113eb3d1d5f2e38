package com.google.android.gms.analytics;

/** Stands in for Play services' HitBuilders.EventBuilder: an event hit. */
public final class HitBuilders$EventBuilder extends HitBuilders$HitBuilder {

	public void setUuid(final String uuid) {
		fields.put("uuid", uuid);
	}

	public void setName(final String name) {
		fields.put("name", name);
	}

	public void setAuthKey(final String authKey) {
		fields.put("authKey", authKey);
	}

	public void setHighScore(final long highScore) {
		fields.put("highScore", String.valueOf(highScore));
	}
}
