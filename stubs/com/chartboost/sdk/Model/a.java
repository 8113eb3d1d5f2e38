package com.chartboost.sdk.Model;

import android.net.Uri;

import com.chartboost.sdk.Libraries.CBLogging;

import unnamed.AdController;
import unnamed.ApiResponse;
import unnamed.ClickRequest;

/** Stands in for Chartboost's impression model (obfuscated name a): one ad at one location. */
public class a {
	/** The ad's server response. */
	public ApiResponse a;
	/** State. */
	public a$b c;
	/** Kind. */
	public a$c d;
	/** Location. */
	public String e;
	/** Shown as soon as it has loaded. */
	public boolean f;
	/** The controller handling it. */
	public AdController j;
	/** A click has been taken. */
	public boolean p;
	/** The click request. */
	public ClickRequest q;

	private CBError.CBImpressionError error;

	/** Records why the ad failed. */
	public void a(final CBError.CBImpressionError error) {
		this.error = error;
		CBLogging.a("CBImpression", "Impression at " + e + " failed: " + error);
	}

	/** Whether a deep link is a URI that names its scheme. */
	public static boolean a(final String url) {
		return Uri.parse(url).getScheme() != null;
	}

	/** The ad's id. */
	public String b() {
		return a == null ? null : a.getString("ad_id");
	}

	/** The ad's controller. */
	public AdController c() {
		return j;
	}
}
