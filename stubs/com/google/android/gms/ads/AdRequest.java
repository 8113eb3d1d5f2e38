package com.google.android.gms.ads;

/** Stands in for Play services' AdMob AdRequest: an ad request, and the load error codes. */
public final class AdRequest {
	/** The test-device id that stands for any emulator. */
	public static final String DEVICE_ID_EMULATOR = "emulator";
	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;
	public static final int ERROR_CODE_NO_FILL = 3;

	AdRequest() {
	}
}
