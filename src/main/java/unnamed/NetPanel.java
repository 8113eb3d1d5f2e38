/*
 * Net sprite at (452, 45), 120 by 210, tinted by the current match level's colour.
 */
package unnamed;

public final class NetPanel extends TextureSprite
{
	public static float crossingHeight = 0;
	public NetPanel()
	{
		super(GameAssets.getTexture("game/net"), 364 + 88, 45, 120, 210);
		setColor(Match.getColorForRank(DuelScreen.match.levelIndex));
	}
}
