package unnamed;

public abstract class MovableActor extends ClickEvent {
	public void onUpdate() {
		Game.actorLayers.add(this);
	}
	public final void addToLayer(int actorLayer) {
		Game.actorLayers.add(this, actorLayer);
	}
	/**
	 * Attached before it is queued, so it already knows its actor on its first run.
	 */
	public final void addAction(FrameAction frameAction) {
		frameAction.attach(this);
		actions.add(frameAction);
	}
	/**
	 * Centre is position plus half size: x 10, halfWidth 5 gives 15.
	 */
	public final float getCenterX() {
		return x + halfWidth;
	}
	public final float getCenterY() {
		return y + halfHeight;
	}
}
