/*
 * A libGDX Vector2 that the tween engine can animate: tween type 1006 reads and writes x and y
 * together, and any other type is ignored.
 */
package com.obraren.xengine.graph;

import com.badlogic.gdx.math.Vector2;

import aurelienribon.tweenengine.TweenAccessor;

public class XVector extends Vector2 implements TweenAccessor {

	private static final long serialVersionUID = 1L;

	@Override
	public final int getValues(final Object target, final int tweenType, float[] returnValues) {
		// Returns 2 for type 1006, so returnValues needs at least two slots; any other type
		// returns 0.
		int count = 0;
		switch (tweenType) {
		case 1006:
			returnValues[0] = this.x;
			returnValues[1] = this.y;
			count = 2;
			break;
		}
		return count;
	}

	@Override
	public final void setValues(final Object target, final int tweenType, final float[] newValues) {
		switch (tweenType) {
		case 1006:
			this.set(newValues[0], newValues[1]);
			break;
		}
	}

	public XVector() {
		this(0, 0);
	}

	public XVector(final float x, final float y) {
		super(x, y);
	}

	public final void reset() {
		this.x = 0;
		this.y = 0;
	}

	public static float distance(final float x1, final float y1, final float x2, final float y2) {
		// Euclidean distance; for example, (0, 0) to (3, 4) gives 5.
		return (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
	}

}
