/*
 * Draws a rounded-rectangle button whose paths, rect, paints and shaders all live on the shared
 * ButtonPaints owner, so each draw call resets and rebuilds that owner's state. The fill uses the
 * pressed or normal shader, a white highlight is drawn only while not pressed, and the border is
 * drawn last. State changes cause a redraw only when the pressed flag flips.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

final class ButtonDrawable extends Drawable {
	private ButtonPaints owner;
	private boolean pressed = false;

	ButtonDrawable(ButtonPaints paints) {
		owner = paints;
	}

	@Override public final void draw(Canvas canvas) {
		// Density turns the dp sizes below into pixels.
		float density = owner.getContext().getResources().getDisplayMetrics().density;
		int[] state = getState();
		boolean pressed = false;
		for (int i = 0; i < state.length; i++)
			if (state[i] == android.R.attr.state_pressed)
				pressed = true;
		// Corner radius of 6 dp; at density 2 this is 12 pixels.
		float round = 6 * density;
		owner.fillPath.reset();
		owner.rect.set(getBounds());
		owner.fillPath.addRoundRect(owner.rect, round, round, Path.Direction.CW);
		// Shaders are refreshed before one is chosen for the fill.
		owner.updateShaders();
		owner.shaderPaint.setShader(pressed ? owner.pressedShader : owner.normalShader);
		canvas.drawPath(owner.fillPath, owner.shaderPaint);

		owner.borderPath.reset();
		// Insets half a dp on each side, e.g. 1 pixel at density 2, so the border lies inside the
		// bounds.
		owner.rect.inset(density / 2, density / 2);
		owner.borderPath.addRoundRect(owner.rect, round, round, Path.Direction.CW);

		owner.highlightPath.reset();
		// The highlight reuses the border shape shifted down by half a dp.
		owner.rect.offset(0, density / 2);

		owner.highlightPath.addRoundRect(owner.rect, round, round, Path.Direction.CW);

		if (!pressed) {
			owner.paint.setColor(Color.WHITE);
			canvas.drawPath(owner.highlightPath, owner.paint);
		}

		// Drawn after the highlight so the border covers it where they overlap.
		owner.paint.setColor(0xffbb6400);
		canvas.drawPath(owner.borderPath, owner.paint);
	}

	/**
	 * Both paints get the alpha because the fill uses shaderPaint and the highlight and border use
	 * paint.
	 */
	@Override public final void setAlpha(int alpha) {
		owner.paint.setAlpha(alpha);
		owner.shaderPaint.setAlpha(alpha);
	}

	@Override public final void setColorFilter(ColorFilter cf) {
		owner.paint.setColorFilter(cf);
		owner.shaderPaint.setColorFilter(cf);
	}

	/**
	 * Rounded corners leave the bounds' corners uncovered.
	 */
	@Override public final int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	/**
	 * Only a change in pressed state invalidates and returns true; any other state change returns
	 * false.
	 */
	@Override protected final boolean onStateChange(int[] state) {
		boolean pressed = false;
		for (int i = 0; i < state.length; i++)
			if (state[i] == android.R.attr.state_pressed)
				pressed = true;
		if (this.pressed != pressed) {
			this.pressed = pressed;
			invalidateSelf();
			return true;
		} else return false;
	}

	/**
	 * Must be true for the framework to deliver state changes.
	 */
	@Override public final boolean isStateful() {
		return true;
	}
}
