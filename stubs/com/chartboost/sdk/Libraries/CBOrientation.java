package com.chartboost.sdk.Libraries;

/** Stands in for Chartboost's CBOrientation: the orientation an ad is laid out in. */
public enum CBOrientation {
	PORTRAIT,
	LANDSCAPE;

	/** The other orientation. */
	public CBOrientation a() {
		return this == PORTRAIT ? LANDSCAPE : PORTRAIT;
	}

	/** Portrait. */
	public boolean b() {
		return this == PORTRAIT;
	}

	/** Landscape. */
	public boolean c() {
		return this == LANDSCAPE;
	}
}
