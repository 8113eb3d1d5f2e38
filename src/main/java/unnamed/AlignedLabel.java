/*
 * Text label whose position and box width are derived from a horizontal alignment and the design
 * screen width. It can later be given new text and tint, attached to its layer, and tweened to
 * zero.
 */
package unnamed;

import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.scenes.scene2d.Group;
import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.obraren.xengine.graph.XScreen;

/**
 * Aligned text label
 */
@Deprecated
public class AlignedLabel extends TextLabel {

    /**
     * Lazily built table from HAlignment ordinal to 1 (left), 2 (center) or 3 (right); any other
     * ordinal stays 0.
     */
    private static int[] alignmentMap;

    private Group layer;

    /**
     * Builds the table on first call and reuses the cached array afterwards. Each assignment is
     * wrapped in its own catch, so a constant missing from the runtime enum leaves only that slot
     * at 0.
     */
    private static int[] createLabels() {
        int[] output = alignmentMap;

        if (output == null) {
            output = new int[HAlignment.values().length];

            try {
                output[HAlignment.CENTER.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                output[HAlignment.LEFT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                output[HAlignment.RIGHT.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            alignmentMap = output;
        }

        return output;
    }

    public AlignedLabel(final String text, final String fontName, final GameColor tint, final float x, final float y,
                        final HAlignment align, final Group layer) {
        super(fontName);

        this.text = text;

        // Left spans from x to the right edge. Center makes the box the full design width with x
        // as its middle: with width 800 and x 400, X becomes 0. Right spans from 0 to x, so text
        // ends at x. A 0 entry matches no case and leaves position, width and align unset.
        switch (createLabels()[align.ordinal()]) {
            case 1: {
                this.setX(x);
                this.setWidth(XScreen.getDesignWidth() - x);
                this.align = AlignedLabel.alignLeft;
                break;
            }
            case 2: {
                this.setX(x - XScreen.getDesignWidth()/2);
                this.setWidth(XScreen.getDesignWidth());
                this.align = TextLabel.alignCenter;
                break;
            }
            case 3: {
                this.setX(0.0f);
                this.setWidth(x);
                this.align = TextLabel.alignRight;
                break;
            }
        }

        this.setY(y);
        this.setTint(tint);
        this.layer = layer;
    }

    public final void setTextAndFadeIn(final String message, final GameColor tint, final float duration) {
        this.withText(message);
        this.setTint(tint);

        // layer must be non-null here.
        this.layer.addActor(this);

        // Alpha is reset to 1 before the tween starts, so a repeated call starts from full
        // opacity.
        this.alpha = 1.0f;

        this.resetState();

        // Tweens property 1003 to 0 over duration seconds with a quadratic ease in and out, driven
        // by the shared Game.tweens manager.
        Tween.to(this, 1003, duration).target(0.0f).ease(Quad.INOUT).start(Game.tweens);
    }

}
