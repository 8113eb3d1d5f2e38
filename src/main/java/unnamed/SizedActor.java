package unnamed;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * Concrete final form of OrthographicCamera with no added behaviour.
 */
public final class SizedActor extends OrthographicCamera {
	public SizedActor(float w, float h) {
		super(w,h);
	}
}
