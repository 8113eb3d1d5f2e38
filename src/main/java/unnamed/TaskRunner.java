package unnamed;

import com.badlogic.gdx.utils.Timer;

/**
 * libGDX's timer: scheduled tasks are posted to the render thread when due.
 */
public class TaskRunner extends Timer {
}
