/*
 * Forwards each gesture touch-down to XScreen.currentScreen with the coordinates truncated to int;
 * with no current screen it returns false and leaves the event unhandled.
 */
package unnamed;

import com.badlogic.gdx.input.GestureDetector;
import com.obraren.xengine.graph.XScreen;

/**
 * The screen input handler's gesture listener: it hands each touch-down to the current screen.
 */
public class InputState extends GestureDetector.GestureAdapter {

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return XScreen.currentScreen != null && XScreen.currentScreen.touchDown((int) x, (int) y, pointer, button);
    }
}
