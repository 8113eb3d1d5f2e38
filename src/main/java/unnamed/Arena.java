package unnamed;

import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class Arena extends TextureSprite
{
	public TextureSprite floor = new TextureSprite(GameAssets.getTexture("game/rectangle/floor"), 0, 60, 1024, 64);
	public TextureSprite bottomWall = new TextureSprite(GameAssets.getTexture("game/rectangle/wall"), 0, 0, 1024, 80);
	public TextureSprite leftWall = new TextureSprite(GameAssets.getTexture("game/rectangle/wall"), 0, 124, 512, 32);
	public TextureSprite rightWall = new TextureSprite(GameAssets.getTexture("game/rectangle/wall"), 512, 124, 512, 32);
	
	/**
	 * When rightHanded is set, x is reflected across the 1024-wide arena (100 becomes 924) and an x
	 * offset or velocity dx is negated. The unmirror pair applies the same reflection when the
	 * option is off.
	 */
	public static float mirrorX(float x) {return (GameOptions.rightHanded) ? ((1024.0f - x)) : (x);}
	public static float mirrorDx(float dx) {return (GameOptions.rightHanded) ? ((-dx)) : (dx);}
	public static float unmirrorX(float x) {return (!GameOptions.rightHanded) ? ((1024.0f - x)) : (x);}
	public static float unmirrorDx(float dx) {return (!GameOptions.rightHanded) ? ((-dx)) : (dx);}
	
	/**
	 * The level background starts at the colour mixed 70/30 with white (r 0.5 shows as 0.65) and then animates
	 * back to plain white.
	 */
	public static void drawTint(GameColor color)
	{
		Game.tweens.killTarget(DuelScreen.levelBackground);
		DuelScreen.levelBackground.setRgb(0.7f * color.r + 0.3f, 0.7f * color.g + 0.3f, 0.7f * color.b + 0.3f);
		Tween.to(DuelScreen.levelBackground, 1004, 750).target(1, 1, 1).start(Game.tweens);
	}
	
	public Arena()
	{
		// Has no texture of its own. It only provides the 1024x892 touch area under the arena
		// pieces.
		super(null, 0, 0, 1024, 892);
		
		// Without this, scene2d would not send touches to the listener below.
		setTouchable(Touchable.enabled);
		
		addListener(new TouchInputHandler());
	}
}
