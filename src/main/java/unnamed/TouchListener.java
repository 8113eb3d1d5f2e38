/*
 * Adapts InputListener so each touch event is forwarded to a narrower overload: touchDown gets the
 * coordinates and pointer, while touchDragged and touchUp get only the pointer. Subclasses
 * override those overloads. The default touchDown returns false, so unless a subclass claims a
 * touch, no drags or release for it arrive.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * An actor's touch listener that passes subclasses only the coordinates and pointer they use.
 */
public class TouchListener extends InputListener {

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return touchDown(x, y, pointer);
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        touchDragged(pointer);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        touchUp(pointer);
    }

    /**
     * Only a touch that returns true is followed by its drags and its release.
     */
    public boolean touchDown(float x, float y, int pointer) {
        return false;
    }

    public void touchDragged(int pointer) {
    }

    public void touchUp(int pointer) {
    }
}
