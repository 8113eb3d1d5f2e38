/*
 * Sprite cut from a texture region that is centered on a point, tweened to zero over a set time
 * and added to a group as soon as it is built. On each frame it can re-add itself to that group,
 * and it removes itself once its alpha is zero or less.
 */
package unnamed;

import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import aurelienribon.tweenengine.Tween;
/**
 * Animated sprite element
 */
@Deprecated
public final class AnimatedActor extends TextureSprite {

    private Group pool;
    private boolean recycleOnEnd;

    public AnimatedActor(final TextureRegion parent, final GameColor tinter, final int col, final int row, final int w, final int h,
                         final float duration, final Group pool, final boolean ease,
                         final boolean recycleOnEnd, final boolean origin) {
        this(parent, tinter, col, row, w, h, duration, pool, ease, recycleOnEnd, origin, 1.0f);
    }

    public AnimatedActor(final TextureRegion parent, final GameColor tinter, final int col, final int row, final int w, final int h,
                         final float duration, final Group pool, final boolean ease,
                         final boolean recycleOnEnd, final boolean origin, final float fadeStart) {
        // Shifts the origin by half the size so the sprite is centered on col and row; with w 10
        // and col 50, x is 45 (integer division).
        super(parent, col - (w / 2), row - (h / 2), w, h);

        if (tinter != null) {
            this.setTint(tinter);
        }

        this.recycleOnEnd = recycleOnEnd;
        this.pool = pool;
        this.setAlpha(fadeStart);

        // The only difference between the branches is the quadratic in-and-out ease; both tween
        // property 1003 to 0.
        if (ease) {
            Tween.to(this, 1003, duration).target(0.0f).ease(Quad.INOUT).start(Game.tweens);
        } else {
            Tween.to(this, 1003, duration).target(0.0f).start(Game.tweens);
        }

        if (origin) {
            this.toggleFlipped();
        }

        // The actor joins the group at construction, so pool must be non-null.
        this.pool.addActor(this);
    }

    @Override
    public final void act(final float delta) {
        super.act(delta);

        // A scene2d Group's addActor first detaches the actor from its current parent, so this
        // re-append keeps it last in the group on every frame.
        if (this.recycleOnEnd) {
            this.pool.addActor(this);
        }

        // Removal is checked after the tween has advanced in super.act, so the frame that drives
        // alpha to zero also detaches the actor.
        if (this.alpha <= 0.0f) {
            this.remove();
        }
    }
}
