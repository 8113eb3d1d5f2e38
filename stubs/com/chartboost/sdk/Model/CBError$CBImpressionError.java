package com.chartboost.sdk.Model;

/** Stands in for Chartboost's CBError.CBImpressionError: why an ad could not be loaded or shown. */
public enum CBError$CBImpressionError {
	INTERNAL,
	NO_HOST_ACTIVITY,
	WRONG_ORIENTATION
}
