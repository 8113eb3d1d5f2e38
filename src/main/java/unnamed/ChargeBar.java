package unnamed;

import com.obraren.xengine.tools.XColor;

public final class ChargeBar extends TextureSprite {

	public ChargeBar() {
		
		super(GameAssets.getTexture("game/rectangle/charge"), 300, 87, 200, 14);
		setAlpha(0f);
	}
	
	/**
	 * The first active effect wins, in the order 5, 2, 11, 9, 12. The result is null without a
	 * charge bar or when none of these is active.
	 */
	public static GameColor chargeColor(NinjaActor ninja) {
		
		XColor color = null;
		if (DuelScreen.chargeBar != null) {
			if (ninja.lineup.effects[5].isActive())
				color = XColor.CHARGE_SHURIKEN;
			else if (ninja.lineup.effects[2].isActive())
				color = XColor.CHARGE_FIRE;
			else if (ninja.lineup.effects[11].isActive())
				color = XColor.CHARGE_SHADOW;
			else if (ninja.lineup.effects[9].isActive())
				color = XColor.CHARGE_DRAIN;
			else if (ninja.lineup.effects[12].isActive()) 
				color = XColor.CHARGE_FROST;
		}
		return color;
	}
}
