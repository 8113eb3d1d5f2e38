package com.heyzap.internal;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stands in for Heyzap's Utils: screen scaling and package checks. */
public class Utils {

	/** Converts dp to pixels. */
	public static int getScaledSize(final Context context, final int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public static boolean packageIsInstalled(final String packageName, final Context context) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
