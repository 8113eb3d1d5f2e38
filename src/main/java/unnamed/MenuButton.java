/*
 * A LabelWindow button that remembers a resting tint. setBaseColor stores that tint and applies
 * it, effects may change the tint afterwards, and refreshState cancels them and restores the
 * stored tint. The other methods pass straight through to LabelWindow.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A tappable window, with or without a label, that keeps a resting colour its effects return to.
 */
public class MenuButton extends LabelWindow {
    private GameColor baseColor;

    public MenuButton(TextureRegion image, int x, int y, int width, int height) {
        super(image, x, y, width, height);
    }

    public MenuButton(TextureRegion image, int x, int y, int width, int height, String text, String font,
                      GameColor textTint, int offsetX, int offsetY, HAlignment align) {
        super(image, x, y, width, height, text, font, textTint, offsetX, offsetY, align);
    }

    public final void setImage(TextureRegion image) {
        setTexture(image);
    }

    /**
     * Enables the button and tints it; a null tint leaves that part as it is.
     */
    public final void applyColor(GameColor backgroundTint, GameColor textTint) {
        showWith(backgroundTint, textTint);
    }

    public final void setBaseColor(GameColor color) {
        // Kept only so refreshState can return to it; until it is set, refreshState leaves
        // whatever tint is current.
        this.baseColor = color;
        setTint(color);
    }

    /**
     * Stops the running effects and returns to the resting colour, if one was set.
     */
    public final void refreshState() {
        // Actions are cleared first so that a running effect can't change the tint again after it
        // has been restored.
        clearActions();
        if (this.baseColor != null) {
            setTint(this.baseColor);
        }
    }

    /**
     * Lays the label out again at the button's place.
     */
    public final void update() {
        // When the button has no label, there is nothing to lay out.
        if (this.label != null) {
            this.label.layout();
        }
    }
}
