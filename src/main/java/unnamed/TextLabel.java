/*
 * Draws a string from a cached glyph layout. The setters for text, width, alignment, wrapping and
 * offsets mark the layout dirty, and the next draw rebuilds the BitmapFontCache at the label's
 * current position and records that position. Later draws shift the cache by how far the label has
 * moved since then, so moving never forces a new layout. The label also serves as its own tween
 * accessor for alpha and colour.
 */
package unnamed;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;

/**
 * Text in one of the loaded fonts. The position is the top-left corner of the text; lines are
 * aligned within the width, and tinted with the actor colour.
 */
public class TextLabel extends MovableActor implements TweenAccessor<TextLabel> {
    public static final HAlignment alignLeft = HAlignment.LEFT;
    public static final HAlignment alignCenter = HAlignment.CENTER;
    public static final HAlignment alignRight = HAlignment.RIGHT;

    public String text = "";
    public HAlignment align = alignLeft;
    /**
     * An extra opacity factor, multiplied with the colour's alpha and the parent's alpha; at or
     * below 0 nothing is drawn.
     */
    public float alpha = 1.0f;

    private final String fontName;
    private BitmapFontCache cache;
    private boolean wrap = false;
    private float offsetX = 0;
    private float offsetY = 0;
    /**
     * Set by every change of text, width, alignment or offset; the next draw lays the glyphs out
     * again. Moving the label only moves the glyphs.
     */
    private boolean dirty = true;
    /**
     * The position the cache was last laid out at; draw shifts the glyphs by the difference
     * between this and the current position.
     */
    private float layoutX;
    private float layoutY;

    public TextLabel(String fontName) {
        this.fontName = fontName;
    }

    /**
     * Lays the glyphs out at the current position. Without the font loaded yet, this waits for a
     * later draw.
     */
    public final void layout() {
        BitmapFont font = ResourceStore.getFont(this.fontName);
        if (font == null) {
            return;
        }
        // A new cache is made only when none exists or the font object has changed, so later
        // layouts reuse the existing cache.
        if (this.cache == null || this.cache.getFont() != font) {
            this.cache = new BitmapFontCache(font, font.usesIntegerPositions());
        }
        this.layoutX = getX();
        this.layoutY = getY();
        // The cache offset is reset before laying out at absolute coordinates, so the glyphs sit
        // where they were computed until draw shifts them again.
        this.cache.setPosition(0, 0);
        if (this.wrap) {
            // The offset is added to x and subtracted from y, so a positive y offset moves the
            // text down. For example, a label at 100, 200 with offset 4, 6 is laid out at 104,
            // 194.
            this.cache.setWrappedText(this.text, this.layoutX + this.offsetX, this.layoutY - this.offsetY, getWidth(), this.align);
        } else {
            this.cache.setMultiLineText(this.text, this.layoutX + this.offsetX, this.layoutY - this.offsetY, getWidth(), this.align);
        }
        this.dirty = false;
    }

    /**
     * Moves the label to x, y, keeping the glyphs as they were laid out.
     */
    public final void moveGlyphs(float x, float y) {
        setPosition(x, y);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (this.dirty) {
            layout();
        }
        // If dirty is still set after layout, the font was not loaded, so nothing is drawn this
        // frame.
        if (this.cache == null || this.dirty || this.alpha <= 0) {
            return;
        }
        // For example, a label laid out at 100, 200 that now stands at 130, 200 draws with the
        // cache offset by 30, 0.
        this.cache.setPosition(getX() - this.layoutX, getY() - this.layoutY);
        Color color = getColor();
        // The drawn alpha is the product of the colour's alpha, the label alpha and the parent
        // alpha; for example, 1, 0.5 and 0.8 draw at 0.4.
        this.cache.setColors(color.r, color.g, color.b, color.a * this.alpha * parentAlpha);
        this.cache.draw(batch);
    }

    @Override
    protected void sizeChanged() {
        // Width and height changes arrive here, so setWidth, withWidth and setAlignWidth also
        // force a new layout.
        this.dirty = true;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final void setTextAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * Stops the tweens running on this label, so a new one starts from the values set now.
     */
    public final void resetState() {
        Game.tweens.killTarget(this);
    }

    public final TextLabel setText(String text) {
        this.text = text;
        this.dirty = true;
        return this;
    }

    public final TextLabel withText(String text) {
        return setText(text);
    }

    public final TextLabel withPlainText(String text) {
        return setText(text);
    }

    public final void withTextAndTint(String text, GameColor tint) {
        setText(text);
        setTint(tint);
    }

    public final void setColoredText(String text, GameColor tint) {
        setText(text);
        setTint(tint);
    }

    public final void tint(GameColor tint) {
        setTint(tint);
    }

    public final TextLabel withTint(GameColor tint) {
        setTint(tint);
        return this;
    }

    public final TextLabel withColor(GameColor tint) {
        setTint(tint);
        return this;
    }

    public final TextLabel withPosition(float x, float y) {
        setPosition(x, y);
        return this;
    }

    public final TextLabel withWidth(float width) {
        setWidth(width);
        return this;
    }

    public final void setAlign(HAlignment align) {
        this.align = align;
        this.dirty = true;
    }

    public final TextLabel setAlignment(HAlignment align) {
        setAlign(align);
        return this;
    }

    public final TextLabel withAlign(HAlignment align) {
        setAlign(align);
        return this;
    }

    /**
     * Shifts the text right by x and down by y from the label's corner.
     */
    public final TextLabel withOffset(int x, int y) {
        this.offsetX = x;
        this.offsetY = y;
        this.dirty = true;
        return this;
    }

    /**
     * The width the text is aligned in, counted from where the x offset starts it.
     */
    public final void setAlignWidth(float width) {
        setWidth(width);
    }

    /**
     * Breaks lines that are wider than the label.
     */
    public final TextLabel enableWrapping() {
        this.wrap = true;
        this.dirty = true;
        return this;
    }

    @Override
    public int getValues(TextLabel target, int tweenType, float[] values) {
        // Tween type 1003 reads one value, the label alpha, and 1004 reads the three colour
        // channels; any other type reports no values.
        switch (tweenType) {
            case 1003:
                values[0] = this.alpha;
                return 1;
            case 1004:
                values[0] = getColor().r;
                values[1] = getColor().g;
                values[2] = getColor().b;
                return 3;
            default:
                return 0;
        }
    }

    @Override
    public void setValues(TextLabel target, int tweenType, float[] values) {
        switch (tweenType) {
            case 1003:
                this.alpha = values[0];
                break;
            case 1004:
                // Only red, green and blue are tweened and the colour's own alpha is kept, so
                // fading goes through the label alpha instead.
                setColor(values[0], values[1], values[2], getColor().a);
                break;
        }
    }
}
