/*
 * Places a sprite or a text label against an edge, corner or the top centre of the design screen,
 * and lets tweens change its colour, alpha, width and offsets. The anchor code picks the
 * placement: layout() sets the actor's own bounds for the sprite, and layoutLabel() works out a
 * separate x/y and alignment for the label. Both read offsetX/offsetY, so the tween that changes
 * the offsets runs the matching layout again afterwards. Drawing scales the sprite's colour by the
 * draw call's second argument and skips anything that is null or fully transparent.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.obraren.xengine.graph.XScreen;

/**
 * Should be no longer used.
 */
@Deprecated
public class AnchoredLabel extends MovableActor implements TweenAccessor {

    /**
     * Null after the text constructor; while it is null, width changes skip layout() and draw()
     * paints only the label.
     */
    private TextureRegion sprite;

    /**
     * Null after the sprite constructor until setText runs; setText replaces it with a new object
     * rather than updating it.
     */
    public TextLabel label;

    /**
     * Placement code read by layout() and layoutLabel(); a value neither switch handles leaves
     * positions as they are.
     */
    private int anchor;

    private float offsetX;

    private float offsetY;

    public float alpha = 1.0f;

    /**
     * Last label position from layoutLabel, used directly or handed to moveGlyphs.
     */
    private float x;

    private float y;

    /**
     * Label-only offsets that setText sets; they are added on top of offsetX/offsetY and survive
     * later offset tweens.
     */
    private float labelOffsetX = 0;

    private float labelOffsetY = 0;

    /**
     * Text form: anchors with padding as the horizontal offset and a fixed 3 as the vertical one,
     * and sizes the actor to the design screen minus those offsets. Because sprite is still null,
     * setWidth here does not call layout().
     */
    public AnchoredLabel(String text, String fontName, GameColor tint, int padding) {
        this.setTouchable(Touchable.disabled);
        this.anchor = 3003;
        this.offsetX = padding;
        this.offsetY = 3;
        this.setWidth(XScreen.getDesignWidth() - padding);
        this.setHeight(XScreen.getDesignHeight() - 3);
        label = new TextLabel(fontName).withTint(tint).withPlainText(text);
        // The label spans the full design width before its first layout.
        label.setWidth(XScreen.getDesignWidth());
        layoutLabel(false);
    }

    /**
     * The sprite is assigned before the size, so the setWidth call below already triggers a
     * layout.
     */
    public AnchoredLabel(TextureRegion sprite, int anchor, int offsetX, int offsetY, int width, int height) {
        this.setTouchable(Touchable.disabled);
        this.anchor = anchor;
        this.sprite = sprite;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.setWidth(width);
        this.setHeight(height);
        // Needed after setHeight, because the layout started by setWidth ran before the new height
        // was set.
        layout();
    }

    /**
     * Sets the actor's bottom-left corner in design coordinates. Example with design width 480,
     * width 100 and offsetX 10: case 3003 gives x = 480-100-10 = 370, and case 3002 gives
     * 240-50+10 = 200. In the centred case offsetX shifts the actor right, while in the right-edge
     * cases it moves the actor inward.
     */
    private void layout() {
        switch (anchor) {
            case 3003:
                setX(XScreen.getDesignWidth() - getWidth() - offsetX);
                setY(XScreen.getDesignHeight() - getHeight() - offsetY);
                break;
            case 3002:
                setX((XScreen.getDesignWidth() / 2f) - (getWidth() / 2f) + offsetX);
                setY(XScreen.getDesignHeight() - getHeight() - offsetY);
                break;
            case 3001:
                setX(offsetX);
                setY(XScreen.getDesignHeight() - getHeight() - offsetY);
                break;
            case 3009:
                setX(XScreen.getDesignWidth() - getWidth() - offsetX);
                setY(offsetY);
                break;
            case 3007:
                setX(offsetX);
                setY(offsetY);
                break;
        }
    }

    /**
     * Top anchors measure y down from the top of the screen (height 800 with offsetY 3 gives 797),
     * and bottom anchors measure up from the actor's height. Right anchors use a negative x
     * together with RIGHT alignment. relocate=false places the label and lays it out again;
     * relocate=true only shifts the glyphs it already has.
     */
    private void layoutLabel(boolean relocate) {
        switch (anchor) {
            case 3001:
                x = offsetX + labelOffsetX;
                y = (XScreen.getDesignHeight() - offsetY) - labelOffsetY;
                label.setAlign(HAlignment.LEFT);
                break;
            case 3003:
                x = (-offsetX) - labelOffsetX;
                y = (XScreen.getDesignHeight() - offsetY) - labelOffsetY;
                label.setAlign(HAlignment.RIGHT);
                break;
            case 3002:
                x =  offsetX + labelOffsetX;
                y = (XScreen.getDesignHeight() - offsetY) - labelOffsetY;
                label.setAlign(HAlignment.CENTER);
                break;
            case 3007:
                x = offsetX + labelOffsetX;
                y = getHeight() + offsetY + labelOffsetY;
                label.setAlign(HAlignment.LEFT);
                break;
            case 3009:
                x = (-offsetX) - labelOffsetX;
                y = getHeight() + offsetY + labelOffsetY;
                label.setAlign(HAlignment.RIGHT);
                break;
        }
        if (!relocate) {
            label.setX(x);
            label.setY(y);
            label.layout();
        } else {
            label.moveGlyphs(x, y);
        }
    }

    public final void setSprite(TextureRegion sprite) {
        this.sprite = sprite;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * Only a sprite triggers a new layout here; width changes never move the label.
     */
    @Override
    public final void setWidth(float width) {
        super.setWidth(width);
        if (this.sprite != null) {
            layout();
        }
    }

    public final void setSize(float width, float height) {
        this.setWidth(width);
        this.setHeight(height);
    }

    /**
     * Builds a new label with the given font, tint and text, so nothing from the old label is
     * kept.
     */
    public final void setText(String text, String fontName, GameColor tint, float offsetX, float offsetY) {
        label = new TextLabel(fontName).withTint(tint).withPlainText(text).withWidth(XScreen.getDesignWidth());
        this.labelOffsetX = offsetX;
        this.labelOffsetY = offsetY;
        layoutLabel(false);
    }

    @Override
    public final void draw(Batch batch, float delta) {
        if (sprite != null && alpha > 0) {
            batch.setColor(getColor().r * delta, getColor().g * delta, getColor().b * delta, alpha * delta);
            batch.draw(sprite, this.getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), 1f, 1f, getRotation());
        }
        if (label != null && label.getAlpha() > 0) {
            label.draw(batch, delta);
        }
    }

    @Override
    public final int getValues(Object target, int tweenType, float[] output) {
        int result = 0;
        switch (tweenType) {
            case 1004:
                output[0] = getColor().r;
                output[1] = getColor().g;
                output[2] = getColor().b;
                result = 3;
                break;
            case 1003:
                output[0] = alpha;
                result = 1;
                break;
            case 1008:
                output[0] = getWidth();
                result = 1;
                break;
            case 1006:
                output[0] = offsetX;
                output[1] = offsetY;
                result = 2;
                break;
        }
        return result;
    }

    @Override
    public final void setValues(Object target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case 1008:
                setSize(newValues[0], getHeight());
                break;
            case 1003:
                alpha = newValues[0];
                break;
            case 1004:
                this.setColor(newValues[0], newValues[1], newValues[2], alpha);
                break;
            case 1006:
                float x = newValues[0];
                float y = newValues[1];
                offsetX = x;
                offsetY = y;
                if (this.sprite != null) {
                    layout();
                }
                if (this.label != null) {
                    layoutLabel(true);
                }
                break;
        }
    }

    @Override
    public final void killTweens() {
        Game.tweens.killTarget(this);
    }
}
