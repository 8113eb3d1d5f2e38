/*
 * Spinning drain sprite. Its spin rate, drainSpeed, is exposed to the tween engine under the
 * custom index 3453455, so a tween can ramp it. While alpha is positive, step adds drainSpeed ×
 * deltaTime to the rotation. Once alpha is 0 or less, the sprite removes itself.
 */
package unnamed;

import com.obraren.xengine.graph.XScreen;

public final class ManaDrain extends Projectile {

	private float drainSpeed = 0;
	
	public ManaDrain() {

		super(GameAssets.getTexture("game/manadrain"), XScreen.negativeDesignWidth, XScreen.negativeDesignWidth, 192, 192);
	
		setAlpha(0);
	}

	@Override
	public final int getValues(TextureSprite target, int index, float[] values) {

		int found;
		switch (index) {
		case 3453455: //CUSTOM
			values[0] = drainSpeed;
			found = 1;
			break;
		default:
			found = super.getValues(target, index, values);
			break;
		}
		return found;
	}

	@Override
	public final void setValues(TextureSprite target, int index, float[] values) {

		switch (index) {
		case 3453455: //CUSTOM
			drainSpeed = values[0];
			break;
		}
		// The base setValues still runs for every index, the custom one included.
		super.setValues(target, index, values);
	}

	@Override
	public final void step(float deltaTime) {
	
		if (alpha > 0) {
			setRotation(getRotation() + drainSpeed * deltaTime);
			if (getRotation() > 360)
				setRotation(getRotation() - 360);
		} else
			remove();
	}
}
