package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.widget.RelativeLayout;

/** Stands in for Chartboost's image-ad view protocol: an AdViewProtocol whose assets are images placed by offset and scale. */
public abstract class BaseAdView extends AdViewProtocol {
	/** Layout units per image unit on this screen. */
	protected float scale = 1f;

	public BaseAdView(final com.chartboost.sdk.Model.a ad) {
		super(ad);
	}

	/** The named asset's offset, in image pixels. */
	public Point getOffset(final String key) {
		final ApiResponse offset = getAssets().getChild(key).getChild("offset");
		return new Point(toInt(offset.getString("x")), toInt(offset.getString("y")));
	}

	private static int toInt(final String value) {
		return value == null ? 0 : Integer.parseInt(value);
	}

	/** Sizes the params to the loader's image, from image pixels to layout units. */
	public static void setLayoutSize(final RelativeLayout.LayoutParams params, final OrientationImageLoader loader, final float scale) {
		final Bitmap bitmap = loader.getBitmap();
		params.width = bitmap == null ? 0 : Math.round(bitmap.getWidth() / loader.getScale() * scale);
		params.height = bitmap == null ? 0 : Math.round(bitmap.getHeight() / loader.getScale() * scale);
	}
}
