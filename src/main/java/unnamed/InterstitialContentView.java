/*
 * Content view that shows one interstitial image and treats any touch on it as a click on the
 * owning ad. At each layout it takes the loader for the owner's current orientation, sizes the
 * image with the owner's scale, and centres it shifted by that orientation's offset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class InterstitialContentView extends ContentView {
    private InterstitialAdView owner;
    protected TouchImageView imageView;

    protected InterstitialContentView(InterstitialAdView owner, Context context) {
        super(owner, context);
        this.owner = owner;
        this.imageView = new TouchDispatchImageView(this, context);
        this.setContent(this.imageView);
        this.contentLayout.addView(this.imageView);
    }

    /**
     * The touch position is ignored; handleClick then falls back to the ad's "link" with no click
     * response.
     */
    protected void onTouchAt(float x, float y) {
        this.owner.handleClick(null, null);
    }

    @Override
    protected void layoutContent(int containerWidth, int containerHeight) {
        super.layoutContent(containerWidth, containerHeight);
        // Reads the orientation that attachView settled on before this view was created.
        boolean portrait = this.owner.getOrientation().b();
        OrientationImageLoader loader;
        if(portrait) {
            loader = this.owner.portraitLayer;
        } else {
            loader = this.owner.landscapeLayer;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        InterstitialAdView.setLayoutSize(params, loader, this.owner.scale);
        Point offset = this.owner.getOffset(portrait ? "ad-portrait" : "ad-landscape");
        // For example, width 1000, image width 600, offset x 20, loader scale 2 and owner scale 3
        // give 200 + 20 / 2 * 3 = 230.
        params.leftMargin = Math.round((containerWidth - params.width) / 2.0F + offset.x / loader.getScale() * this.owner.scale);
        params.topMargin = Math.round(offset.y / loader.getScale() * this.owner.scale + (containerHeight - params.height) / 2.0F);
        this.imageView.setLayoutParams(params);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.imageView.setImage(loader);
    }

    @Override
    public void release() {
        super.release();
        this.imageView = null;
    }
}
