package unnamed;

import com.badlogic.gdx.input.GestureDetector;
import com.obraren.xengine.graph.XScreen;

/**
 * The gesture listener of the screen's input handler: the handler passes touch-downs on to it, and
 * it hands them to the current screen.
 */
public class InputState extends GestureDetector.GestureAdapter {

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return XScreen.currentScreen != null && XScreen.currentScreen.touchDown((int) x, (int) y, pointer, button);
    }
}
