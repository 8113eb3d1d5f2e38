package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

/** Stands in for Chartboost's touchable image view: shows a loader's image and passes each finished touch on. */
public abstract class TouchImageView extends ImageView {

	public TouchImageView(final Context context) {
		super(context);
	}

	public void setImage(final OrientationImageLoader loader) {
		setImageBitmap(loader.getBitmap());
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			dispatchMotion(event);
		}
		return true;
	}

	protected abstract void dispatchMotion(MotionEvent event);
}
