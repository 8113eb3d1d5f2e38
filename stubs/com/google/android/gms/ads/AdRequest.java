package com.google.android.gms.ads;

import android.location.Location;

import java.util.Date;

/** Stands in for Play services' AdMob AdRequest: an ad request, the load error codes and the genders for targeting. */
public final class AdRequest {
	/** The test-device id that stands for any emulator. */
	public static final String DEVICE_ID_EMULATOR = "emulator";
	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;
	public static final int ERROR_CODE_NO_FILL = 3;
	public static final int GENDER_UNKNOWN = 0;
	public static final int GENDER_MALE = 1;
	public static final int GENDER_FEMALE = 2;

	AdRequest() {
	}

	/** Builds an ad request: no ad is ever served, so the targeting is not kept. */
	public static final class Builder {

		public Builder addTestDevice(final String deviceId) {
			return this;
		}

		public Builder tagForChildDirectedTreatment(final boolean childDirected) {
			return this;
		}

		public Builder setBirthday(final Date birthday) {
			return this;
		}

		public Builder setGender(final int gender) {
			return this;
		}

		public Builder setLocation(final Location location) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
