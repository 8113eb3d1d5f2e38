package com.chartboost.sdk.Model;

/** Stands in for Chartboost's CBError.CBClickError: why an ad click could not be followed. */
public enum CBError$CBClickError {
	URI_INVALID
}
