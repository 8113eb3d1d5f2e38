package com.chartboost.sdk.Model;

/** Stands in for Chartboost's CBError: why a request to the ad server failed. */
public class CBError {

	/** Why an ad could not be loaded or shown. */
	public enum CBImpressionError {
		INTERNAL,
		NO_HOST_ACTIVITY,
		WRONG_ORIENTATION
	}

	/** Why an ad click could not be followed. */
	public enum CBClickError {
		URI_INVALID
	}
}
