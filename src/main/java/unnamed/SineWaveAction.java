package unnamed;

import com.obraren.xengine.graph.XScreen;

public final class SineWaveAction extends FrameAction {
	private int tweenType;	
	private float baseAngle;
	private float angleStep;
	private float minValue;
	private float maxValue;

	public SineWaveAction(int type, float offsetRatio, float cycleDuration, float min, float max) {
		tweenType = type;
		// offsetRatio 0.25 starts the angle at 180 instead of 90.
		baseAngle = 90.0F + offsetRatio * 360.0F;
		// cycleDuration 2 gives 180 per second. A cycleDuration of 0 makes the step infinite.
		angleStep = 1.0F / cycleDuration * 360.0F;
		minValue = min;
		maxValue = max;
	}

	@Override
	public final void apply() {
		// (1+sin)/2 stays within 0..1, so the value stays between min and max. Tween types other than
		// 1003 and 1007 do nothing, and the actor must be a TextureSprite.
		switch (tweenType) {
			case 1003:
				((TextureSprite) actor).setAlpha(minValue
						+ (maxValue - minValue)
								* (1.0F + Game.sin(baseAngle + XScreen.currentScreen.getElapsedSeconds() * angleStep)) / 2.0F);
				break;
			case 1007:
				((TextureSprite) actor).fitSize(minValue
						+ (maxValue - minValue)
								* (1.0F + Game.sin(baseAngle + XScreen.currentScreen.getElapsedSeconds() * angleStep)) / 2.0F);
				break;
		}
	}
}
