package unnamed;

import com.obraren.xengine.android.XMainActivity;

/**
 * Loads a URL into the main activity's web view. As a Runnable, it leaves the choice of thread to
 * the caller.
 */
final class LoadUrlTask implements Runnable {
    private final String url;

    LoadUrlTask(String url)
    {
        this.url = url;
    }

    @Override
    public final void run() {
        XMainActivity.instance.webView.loadUrl(this.url);
    }
}
