package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/** Stands in for Chartboost's HTML ad view: a web view showing the ad's HTML. */
public class HtmlViewHandler extends AdViewHandler {

	public HtmlViewHandler(final HtmlImpression owner, final Context context, final String html) {
		super(owner, context);
		final WebView webView = new WebView(context);
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
