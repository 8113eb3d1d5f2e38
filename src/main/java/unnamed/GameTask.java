package unnamed;

import com.badlogic.gdx.utils.Timer;

/**
 * A task that a TaskRunner runs on the render thread.
 */
public abstract class GameTask extends Timer.Task {
}
