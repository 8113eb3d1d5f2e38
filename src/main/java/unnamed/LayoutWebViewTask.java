package unnamed;

import android.widget.RelativeLayout;

import com.obraren.xengine.android.XMainActivity;

/**
 * Re-attaches the main activity's web view to the root layout with new margins, filling the
 * parent.
 */
final class LayoutWebViewTask implements Runnable {
    private final int width;
    private final int height;
    private final int marginLeft;
    private final int marginTop;
    private final int marginRight;
    private final int marginBottom;

    // Width and height are fixed here; run() overrides them with MATCH_PARENT anyway.
    LayoutWebViewTask(int width, int height, int marginLeft, int marginTop, int marginRight, int marginBottom)
    {
        this.width = 533;
        this.height = 480;
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
    }

    @Override
    public final void run() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.width, this.height);
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.setMargins(this.marginLeft, this.marginTop, this.marginRight, this.marginBottom);
        // Removed first because Android's addView throws if the view already has a parent. The new
        // params take effect only when the view is added again.
        XMainActivity.instance.rootLayout.removeView(XMainActivity.instance.webView);
        XMainActivity.instance.rootLayout.addView(XMainActivity.instance.webView, layoutParams);
        // Forces a fresh layout pass so the new margins apply at once.
        XMainActivity.instance.webView.requestLayout();
    }
}
