/*
 * Full-screen or sized group that passes touches only to its children. It skips drawing itself
 * when the screen uses bordered ratio and the frame lies against or beyond the design area's
 * edges.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.XScreen.XRatio;

@Deprecated
public class MenuFrame extends NamedGroup {

    public MenuFrame() {
        super("menu_frame", 0, 0, XScreen.getDesignWidth(), XScreen.getDesignHeight());
        // The frame itself never receives touches, only its children do.
        this.setTouchable(Touchable.childrenOnly);
    }

    public MenuFrame(final int x, final int y, final int width, final int height) {
        super("menu_frame", x, y, width, height);
        this.setTouchable(Touchable.childrenOnly);
    }

    @Override
    public final void draw(final Batch b, final float parentAlpha) {
        boolean draw = true;

        // with bordered screens, frames reaching the screen edge are not drawn
        if (XScreen.currentScreen.ratio == XRatio.Borders) {
            // With a design width of 800, a frame whose right edge is at or left of 1, or whose x
            // is 799 or more, is skipped; the same rule applies vertically.
            if ((this.getX() + this.getWidth() <= 1.0f) || (this.getX() >= XScreen.getDesignWidth() - 1) ||
                    (this.getY() + this.getHeight() <= 1.0f) || (this.getY() >= XScreen.getDesignHeight() - 1)) {
                draw = false;
            }
        }

        if (draw) {
            // The parent alpha is scaled by the frame's own color alpha, so children fade with the
            // frame.
            super.draw(b, parentAlpha * this.getColor().a);
        }
    }
}
