/*
 * Scene2d actor base that adds tween cleanup through Game.tweens, centre-point helpers and a way
 * to attach per-frame actions.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class MovableActor extends Actor {
	public void killTweens() {
		Game.tweens.killTarget(this);
	}
	public final void killTweens(int tweenType) {
		Game.tweens.killTarget(this, tweenType);
	}
	public final void addAction(FrameAction frameAction) {
		// The action is bound to this actor before it is queued, so apply can reach it.
		frameAction.setActor(this);
		getActions().add(frameAction);
	}
	public final float getCenterX() {
		// Example: x 10 and width 40 give a centre of 30.
		return getX() + getWidth() / 2;
	}
	public final float getCenterY() {
		return getY() + getHeight() / 2;
	}
	/**
	 * Colours the actor; the game's name for setColor.
	 */
	public void setTint(GameColor tint) {
		setColor(tint);
	}
}
