package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/** Stands in for Chartboost's ad view: a layout that prepare() puts over the host activity and release() takes away. */
public abstract class AdViewHandler extends RelativeLayout {
	protected final AdViewProtocol owner;

	public AdViewHandler(final AdViewProtocol owner, final Context context) {
		super(context);
		this.owner = owner;
	}

	public boolean prepare(final Activity activity) {
		activity.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return true;
	}

	public void release() {
		final ViewGroup parent = (ViewGroup) getParent();
		if (parent != null) {
			parent.removeView(this);
		}
	}
}
