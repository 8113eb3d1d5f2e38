package com.chartboost.sdk.impl;

/** Stands in for the screens of a Chartboost rewarded video (obfuscated name ae$b). */
public enum ae$b {
	REWARD_OFFER,
	VIDEO_PLAYING,
	POST_VIDEO
}
