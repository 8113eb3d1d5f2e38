package com.chartboost.sdk.Model;

/** Stands in for the kind of a Chartboost impression (obfuscated name a$c). */
public enum a$c {
	INTERSTITIAL,
	MORE_APPS,
	REWARDED_VIDEO
}
