package com.heyzap.sdk.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.heyzap.house.impl.AbstractActivity;

/** Stands in for Heyzap's interstitial activity: shows a house ad in a web view. */
public class HeyzapInterstitialActivity extends AbstractActivity {
	public AdWebView webview;
	private boolean shown = false;

	/** The ad's web view; clear() blanks it. */
	public static class AdWebView extends WebView {
		public AdWebView(final Context context) {
			super(context);
		}

		public void clear() {
			loadUrl("about:blank");
		}
	}

	public void onShow() {
		shown = true;
	}

	public void onHide() {
		shown = false;
		finish();
	}

	public void onClick() {
		finish();
	}

	/** Opens the clicked URL, then closes the ad. */
	public void onClick(final String url, final String identifier) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		finish();
	}
}
