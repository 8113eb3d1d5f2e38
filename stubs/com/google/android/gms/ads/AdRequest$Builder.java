package com.google.android.gms.ads;

import android.location.Location;

import java.util.Date;

/** Stands in for Play services' AdMob AdRequest.Builder: no ad is ever served, so the targeting is not kept. */
public final class AdRequest$Builder {

	public AdRequest$Builder addTestDevice(final String deviceId) {
		return this;
	}

	public AdRequest$Builder tagForChildDirectedTreatment(final boolean childDirected) {
		return this;
	}

	public AdRequest$Builder setBirthday(final Date birthday) {
		return this;
	}

	public AdRequest$Builder setGender(final int gender) {
		return this;
	}

	public AdRequest$Builder setLocation(final Location location) {
		return this;
	}

	public AdRequest build() {
		return new AdRequest();
	}
}
