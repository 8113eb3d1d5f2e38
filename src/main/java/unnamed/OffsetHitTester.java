package unnamed;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obraren.xengine.graph.XVector;

/**
 * Hit tester that can test at the shared input pointer instead of the given coordinates.
 * extends {@link Group}
  */
public final class OffsetHitTester extends Group {
	private boolean useFixedPointer = false;

	public OffsetHitTester(boolean useFixedPointer2) {
		new XVector();
		this.useFixedPointer = useFixedPointer2;
	}
	
	/**
	 * In fixed mode the given x and y are ignored, so the shared pointer must be updated before
	 * hit is called.
	 */
	@Override
	public final Actor hit(float x, float y, boolean inputButton) {
		return useFixedPointer ? super.hit(ScreenInputHandler.pointer.x, ScreenInputHandler.pointer.y, inputButton) : super.hit(x, y, inputButton);
	}	
}
