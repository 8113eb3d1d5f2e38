package unnamed;

import com.badlogic.gdx.ApplicationListener;

/**
 * Lifecycle hooks; libGDX's application listener, which fixes the call order.
 */
public interface LifecycleCallbacks extends ApplicationListener {
}
