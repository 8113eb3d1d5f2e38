/*
 * Routes web view navigation. Links containing Play store or Google+ addresses are opened outside
 * through Device.openUrl, and returning true stops the web view from loading them. Any other link
 * loads in place while a progress dialog shows, and onPageFinished dismisses that dialog.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obraren.xengine.android.XMainActivity;

// Web view client which handles Google Play URLs
public final class GameWebViewClient extends WebViewClient
{

    private XMainActivity activity;

    public GameWebViewClient( XMainActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading( WebView view, String url )
    {
        boolean openedOutside = true;

        if( url.contains( "play.google" ) )
        {
            Device.openUrl( url );
        }
        else if( url.contains( "plus.google" ) )
        {
            Device.openUrl( url );
        }
        else
        {
            // Show a loading spinner widget
            XMainActivity.showProgress( activity, Localizer.get( "xe_webview_loading_text" ) );

            // Returning false lets the WebView load the URL itself.
            openedOutside = false;
        }

        return openedOutside;
    }

    @Override
    public final void onPageFinished( WebView view, String url )
    {
        // Hide the loading spinner widget
        XMainActivity.dismissProgressDialog( activity );
    }
}
