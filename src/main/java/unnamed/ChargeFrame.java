/*
 * Outlined frame 3 px around the charge bar, starting invisible.
 */
package unnamed;

public final class ChargeFrame extends TextureSprite {

	public ChargeFrame() {
		
		super(GameAssets.getTexture("game/rectangle/charge"), 297, 84, 206, 20);
		setColor(GameColor.OUTLINE);
		setAlpha(0f);
	}
}
