package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/** Stands in for Chartboost's drawn view: its drawing is the subclass's drawStripes. */
public abstract class DrawingView extends View {

	public DrawingView(final Context context) {
		super(context);
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		drawStripes(canvas);
	}

	protected abstract void drawStripes(Canvas canvas);
}
