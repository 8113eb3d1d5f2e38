package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/** Stands in for Chartboost's image-ad view: a content layout, laid out again whenever the view's size changes. */
public abstract class ContentView extends AdViewHandler {
	protected final RelativeLayout contentLayout;
	private View content;

	public ContentView(final BaseAdView owner, final Context context) {
		super(owner, context);
		contentLayout = new RelativeLayout(context);
		addView(contentLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setContent(final View view) {
		content = view;
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldW, final int oldH) {
		super.onSizeChanged(w, h, oldW, oldH);
		layoutContent(w, h);
	}

	/** Sizes the content layout to the container. */
	protected void layoutContent(final int containerWidth, final int containerHeight) {
		contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(containerWidth, containerHeight));
	}

	@Override
	public void release() {
		super.release();
		if (content != null) {
			contentLayout.removeView(content);
		}
		content = null;
	}
}
