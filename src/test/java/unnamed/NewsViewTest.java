/*
 * Follows the news panel's Android WebView. The first test boots on a first visit so panel 0
 * opens, then checks the view's page, visibility, enabled state and margin as MenuHost taps change
 * panels and as Robolectric's ConnectivityManager shadow removes the network. The second test
 * calls the view's WebViewClient directly: some links go to another activity as ACTION_VIEW
 * intents, others load in place behind a ProgressDialog that onPageFinished closes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The news panel shows the web view with the embedded page; its links open outside or inside. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class NewsViewTest {
	@Test
	public void newsPanelShowsTheWebView() throws Exception {
		MainMenuScreen.isFirstVisit = true;
		final GameHost host = new GameHost();
		final MainMenuScreen menu = MenuHost.boot(host);
		final WebView web = host.activity.webView;
		assertEquals(0, menu.currentPanel.index);
		assertEquals("file:///android_asset/xengine/embed/googleplus.html", shadowOf(web).getLastLoadedUrl());
		// Opening the asset shows that the loaded page is packaged with the app; open throws if
		// the asset is absent.
		host.activity.getAssets().open("xengine/embed/googleplus.html").close();
		assertEquals(View.VISIBLE, web.getVisibility());
		// laid over the 533 px panel area of the 800 px screen
		assertEquals(267, ((RelativeLayout.LayoutParams) web.getLayoutParams()).rightMargin);

		MenuHost.tap(host, menu, menu.getButton(2));
		assertEquals(View.GONE, web.getVisibility());
		assertFalse(web.isEnabled());
		MenuHost.tap(host, menu, menu.getButton(0));
		assertEquals(View.VISIBLE, web.getVisibility());
		assertFalse(hasLabel(menu, Localizer.get("xe_nointernet")));

		// offline: the panel warns, and the web view stays hidden
		shadowOf((ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Leaving the news and coming back makes the panel show again under the new connectivity.
		MenuHost.tap(host, menu, menu.getButton(1));
		MenuHost.tap(host, menu, menu.getButton(0));
		assertEquals(View.GONE, web.getVisibility());
		assertTrue(hasLabel(menu, Localizer.get("xe_nointernet")));
		assertTrue(hasLabel(menu, Localizer.get("newsframe_couldntload")));
	}

	/**
	 * Looks only at the current panel's direct children, so a label inside a nested group is not
	 * found.
	 */
	private static boolean hasLabel(final MainMenuScreen menu, final String text) {
		for (final Actor actor : menu.currentPanel.getChildren())
			if (actor instanceof TextLabel && text.equals(((TextLabel) actor).text))
				return true;
		return false;
	}

	@Test
	public void playAndPlusLinksOpenOutsideOthersLoadInside() throws Exception {
		final GameHost host = new GameHost();
		MenuHost.boot(host);
		final WebView web = host.activity.webView;
		final WebViewClient client = shadowOf(web).getWebViewClient();
		for (final String url : new String[] {"https://play.google.com/store/apps/details?id=x", "https://plus.google.com/+Ninja"}) {
			assertTrue(client.shouldOverrideUrlLoading(web, url));
			host.frame();
			final Intent intent = shadowOf(host.activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(url, intent.getDataString());
		}
		// Links handed to another activity open no loading dialog.
		assertNull(ShadowDialog.getLatestDialog());

		// false lets the WebView load the link itself, so no activity starts for it.
		assertFalse(client.shouldOverrideUrlLoading(web, "https://example.org/news"));
		assertNull(shadowOf(host.activity).getNextStartedActivity());
		final ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals(Localizer.get("xe_webview_loading_text"), shadowOf(progress).getMessage().toString());
		client.onPageFinished(web, "https://example.org/news");
		assertFalse(progress.isShowing());
	}
}
