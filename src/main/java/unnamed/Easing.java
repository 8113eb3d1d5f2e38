package unnamed;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Quad;

/** The game's names for the tween engine's easing equations. */
public final class Easing {
	public static final TweenEquation IN = Quad.IN, easeIn = Quad.IN;
	public static final TweenEquation OUT = Quad.OUT, easeOut = Quad.OUT;
	public static final TweenEquation DEFAULT = Quad.INOUT, STANDARD = Quad.INOUT, smooth = Quad.INOUT;
	public static final TweenEquation LINEAR = Linear.INOUT;
}
