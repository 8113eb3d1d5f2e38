/*
 * A menu image built on TextureSprite with two helpers: one re-centres the origin after a resize,
 * the other clears running scene2d actions.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** A menu image: a TextureSprite that is laid out with the labels around it. */
public final class ImageActor extends TextureSprite {
	public ImageActor(TextureRegion texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
	}

	public ImageActor(TextureRegion texture, float x, float y, float width, float height) {
		super(texture, x, y, width, height);
	}

	/**
	 * Puts the origin back at the middle of the current size, as TextureSprite does when it sizes
	 * itself, so a width set since then still scales and rotates around the centre.
	 */
	public void layout() {
		setOrigin(getWidth() / 2.0F, getHeight() / 2.0F);
	}

	/** Stops the effects running on the image. */
	public void refreshState() {
		// Removes every action at once, including ones that have not started yet.
		clearActions();
	}
}
