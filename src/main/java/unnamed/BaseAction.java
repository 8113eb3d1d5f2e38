/*
 * Adapts libGDX's Action.act to run(): returning true tells the stage that the action is finished,
 * and it is removed.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Scene action that runs once per frame; it stays on its actor while run() returns false. */
public abstract class BaseAction extends Action {
	@Override
	public final boolean act(float delta) {
		return run();
	}

	public abstract boolean run();
}
