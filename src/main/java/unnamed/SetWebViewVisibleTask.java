package unnamed;

import android.view.View;

import com.obraren.xengine.android.XMainActivity;

/**
 * Shows or hides the main activity's web view and enables or disables it to match.
 */
final class SetWebViewVisibleTask implements Runnable {
    private final boolean visible;

    SetWebViewVisibleTask(boolean visible)
    {
        this.visible = visible;
    }

    @Override
    public final void run() {
        if (this.visible) {
            XMainActivity.instance.webView.setEnabled(true);
            XMainActivity.instance.webView.setVisibility(View.VISIBLE);
        }
        else
        {
            XMainActivity.instance.webView.setEnabled(false);
            // GONE also frees the view's layout space, unlike INVISIBLE.
            XMainActivity.instance.webView.setVisibility(View.GONE);
        }
    }
}
