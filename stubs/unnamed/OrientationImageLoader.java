package unnamed;

import android.graphics.Bitmap;

/**
 * Stands in for Chartboost's image loader of one orientation's ad image. There is no ad server,
 * so the image is never downloaded: only the asset's scale is read.
 */
public class OrientationImageLoader {
	private final BaseAdView owner;
	private String assetKey;
	private Bitmap bitmap;
	private float scale = 1f;

	public OrientationImageLoader(final BaseAdView owner) {
		this.owner = owner;
	}

	/** Reads the named asset ("ad-portrait", "ad-landscape") of the ad. */
	public void load(final String key) {
		assetKey = key;
		final String assetScale = owner.getAssets().getChild(key).getString("scale");
		scale = assetScale == null ? 1f : Float.parseFloat(assetScale);
	}

	public void cancelPending() {
		assetKey = null;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/** The image's scale (image pixels per layout unit). */
	public float getScale() {
		return scale;
	}
}
