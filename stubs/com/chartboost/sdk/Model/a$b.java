package com.chartboost.sdk.Model;

/** Stands in for the state of a Chartboost impression (obfuscated name a$b). */
public enum a$b {
	LOADING,
	LOADED,
	DISPLAYED,
	LOADING_URL
}
