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

	/** How far the screen is turned from its natural orientation. */
	public enum Difference {
		ANGLE_0(0),
		ANGLE_90(90),
		ANGLE_180(180),
		ANGLE_270(270);

		private final int degrees;

		Difference(final int degrees) {
			this.degrees = degrees;
		}

		/** The angle in degrees. */
		public int a() {
			return degrees;
		}

		/** Turned sideways (width and height swap). */
		public boolean b() {
			return this == ANGLE_90 || this == ANGLE_270;
		}

		/** Upside down. */
		public boolean c() {
			return this == ANGLE_180;
		}
	}
}
