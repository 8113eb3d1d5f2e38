/*
 * Animated bolt sprite with three spell types. cast sets the type, resets the frame and kills
 * running tweens. It then starts a 1003 tween sequence to 0.8 for types 0 and 2, or 1 for type 1,
 * over 1000 × charge ms, then back to 0. While alpha is positive, step moves the frame on every
 * 0.05 s within 1–3. draw renders frames[spellType][frame] with the sprite's colour, size and
 * rotation.
 */
package unnamed;

import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.obraren.xengine.graph.XScreen;

public final class SpellSprite extends Projectile {

	private float timer = 0;
	private int spellType = 0;
	private int frame = 1;
	private TextureRegion[][] frames;
	
	public SpellSprite() {
		
		super(null, XScreen.negativeDesignWidth, XScreen.negativeDesignWidth, 104, 104);
		
		timer = 0.05F;
		setAlpha(0f);
		
		// Only columns 1–3 are filled, matching the frame range 1–3.
		frames = new TextureRegion[3][4];
		for (int i = 0; i <= 2; i++)
			for (int j = 1; j <= 3; j++)
				frames[i][j] = GameAssets.getTexture("game/" + spellName(i) + String.valueOf(j));
	}
	
	private static String spellName(int i) {
		
		String name;
		switch(i) {
		case 0:
			name = "fireball";
			break;
		case 1:
			name = "frostbolt";
			break;
		case 2:
			name = "shadowbolt";
			break;
		default:
			name = "";
			break;
		}
		return name;
	}
	
	public final void cast(int index, float charge) {
		
		spellType = index;
		
		// Type 1 plays no sound.
		if (index != 1)
			MathUtil.playSound("game/effect_" + spellName(index), 1f);
		Game.tweens.killTarget(this);
		setAlpha(0);
		
		Timeline.createSequence().push(Tween.to(this, 1003, 1000 * charge).target(index == 0 || index == 2 ? 0.8f : (index == 1 ? 1F : 0)).ease(Quad.IN)).push(Tween.to(this, 1003, index == 0 ? 500 : 250).target(0)).start(Game.tweens);

		// Type 0 is drawn at 104 px, and types 1 and 2 at 208 px.
		if (index == 0)
			setCenteredSize(104, 104);
		else
			setCenteredSize(104 * 2, 104 * 2);
		frame = 1;
	}
	
	@Override
	public final void draw(Batch batch, float parentAlpha) {
		
		if (alpha > 0) {
			batch.setColor(getColor().r, getColor().g, getColor().b, alpha * parentAlpha);
			batch.draw(frames[spellType][frame], getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), 1f, 1f, getRotation());
		}
	}
	
	@Override
	public final void step(float deltaTime) {
		
		if (alpha > 0) {
			timer -= deltaTime;
			if (timer <= 0F) {
				frame = MathUtil.wrap(frame, 1, 3);
				// Adding the interval keeps leftover time, so frame timing does not drift at
				// uneven frame rates.
				timer += 0.05F;
			}
		}
	}
}
