/*
 * Sprite box that can carry a text label and keeps that label attached to its top edge as the box
 * is moved or resized, drawing the label after itself. Touch is accepted only while the window is
 * active, over a hit area that can be widened by padding on each side. A touch goes to a dismiss
 * listener that forwards the window to the current screen. Tween reads and writes add an RGB
 * property 1004; property 1003 and all other properties are handled by the base sprite.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A boxed sprite with a label on it
 */
@Deprecated
public class LabelWindow extends TextureSprite {

    /**
     * While false, hit returns null, so the window ignores touches but still draws.
     */
    public boolean active = true;

    /**
     * Null when the window is built without text; every method that uses it checks for null first.
     */
    public TextLabel label;
    /**
     * The four paddings extend the hit area beyond the box edges; they start at 0 and change only
     * through setPadding.
     */
    private float paddingLeft;
    private float paddingRight;
    private float paddingBottom;
    private float paddingTop;
    
    /**
     * Without a label on it
     */
    @Deprecated
    public LabelWindow(final TextureRegion image, final int x, final int y, final int width, final int height) {
        super(image, x, y, width, height);
        this.setTouchable(Touchable.enabled);
        // Each touch-down on the window is handed to the current screen's input handler.
        this.addListener(new DismissTouchListener(this));
        this.active = true;
    }

    /**
     * With label, text, on it
     */
    @Deprecated
    public LabelWindow(final TextureRegion image, final int x, final int y, final int width, final int height,
                       final String text, final String font, final GameColor textTint,
                       final int textOffsetX, final int textOffsetY, final HAlignment align) {
        this(image, x, y, width, height);
        // The label's y is placed at the box's top edge (y plus height), matching the rule setY
        // keeps later.
        this.label = new TextLabel(font).withPosition(x, (y + height)).withWidth(width).withAlign(align)
                .withTint(textTint).withOffset(textOffsetX, textOffsetY);
        this.label.withText(text);
    }

    @Override
    public final void setX(float x) {
        super.setX(x);

        if (this.label != null) {
            this.label.setX(x);
            // Re-lays out the label after every move so its text follows the new position.
            this.label.layout();
        }
    }

    @Override
    public final void setY(float y) {
        super.setY(y);

        if (this.label != null) {
            // Keeps the label on the top edge: with height 40 and y 100, the label sits at 140.
            this.label.setY(this.getHeight() + y);
            this.label.layout();
        }
    }

    @Override
    public final void setWidth(float width) {
        super.setWidth(width);

        if (this.label != null) {
            // Only the width is passed on here; the label is not laid out again.
            this.label.setWidth(width);
        }
    }
    
    /**
     * These final overrides only delegate, which stops subclasses from changing how tint and RGB
     * are applied.
     */
    @Override
    public final void setTint(GameColor color) {
    	super.setTint(color);
    }
    
    @Override
    public final void setRgb(final float r, final float g, final float b) {
    	super.setRgb(r, g, b);
    }

    @Override
    public final void draw(final Batch b, final float parentAlpha) {
        super.draw(b, parentAlpha);

        if (this.label != null) {
            this.label.draw(b, parentAlpha);
        }
    }

    @Override
    public final Actor hit(final float x, final float y, final boolean touchable) {
        // Inactive windows and non-touchable hit tests both return no actor.
        if (!this.active) return null;
        if (!touchable) return null;

        // Lower bounds are inclusive and upper bounds exclusive: with width 100, left padding 10
        // and right padding 5, any x from -10 up to but not including 105 hits.
        if ((x >= 0.0f - this.paddingLeft) && (x < this.getWidth() + this.paddingRight) &&
                (y >= 0.0f - this.paddingBottom) && (y < this.getHeight() + this.paddingTop)) {
            return this;
        } else {
            return null;
        }
    }

    public final void enableTouch() {
        this.active = true;
    }

    public final void disableTouch() {
        this.active = false;
    }

    public final void showWith(final GameColor backgroundTint, final GameColor textTint) {
        this.active = true;

        // The background tint is applied only when a texture exists; a null tint leaves the
        // current color unchanged.
        if ((this.texture != null) && (backgroundTint != null)) {
            super.setTint(backgroundTint);
        }

        if ((this.label != null) && (textTint != null)) {
            this.label.setTint(textTint);
        }
    }

    /**
     * Unlike showWith, this does not touch the label's tint.
     */
    public final void hideWith(final GameColor backgroundTint) {
        this.active = false;

        if ((this.texture != null) && (backgroundTint != null)) {
            super.setTint(backgroundTint);
        }
    }

    /**
     * Arguments run clockwise from the top: top, right, bottom, left.
     */
    public final void setPadding(final float top, final float right, final float bottom, final float left) {
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
        this.paddingLeft = left;
    }
    
    
    /************************************************************
     * PROPERTIES 
     ************************************************************/
    @Override
    public final int getValues(final TextureSprite target, final int property, final float[] out) {
    	int size = 0;
    	
        // Property 1004 writes the red, green and blue of the actor color into out and reports 3
        // values; 1003 and every other property are left to the base sprite.
        switch (property) {
        case 1003: {
            size = super.getValues(target, property, out);
            break;
        }
        case 1004: {
        	out[0] = getColor().r;
        	out[1] = getColor().g;
        	out[2] = getColor().b;
        	size = 3;
        	break;
        }
        default: {
            size = super.getValues(target, property, out);
        }
        }
    	
    	return size;
    }
    
    @Override
    public final void setValues(final TextureSprite target, final int property, final float[] data) {
    	switch(property) {
    	case 1003: {
    		super.setValues(target, property, data);
    		break;
    	}
    	case 1004: {
    		// Writes the three values back as RGB through the base setRgb.
    		super.setRgb(data[0], data[1], data[2]);
    		break;
    	}
    	default: {
    		super.setValues(target, property, data);
    	}
    	}
    }

}
