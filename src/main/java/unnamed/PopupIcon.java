/*
 * The icon adds itself to the current screen's overlay layer when built, then starts a parallel
 * timeline on Game.tweens with one tween per chosen effect. The timeline's COMPLETE callback lands
 * in onEvent, which removes the icon.
 */
package unnamed;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obraren.xengine.graph.XScreen;

/**
 * Icon shown over the current screen for a moment: it fades out, grows to twice its size and/or
 * rises by its height over the duration, then removes itself.
 */
public final class PopupIcon extends TextureSprite implements TweenCallback {

    public PopupIcon(TextureRegion image, GameColor tint, int x, int y, int width, int height, float duration,
                     TweenEquation ease, boolean fadeOut, boolean grow, boolean rise) {
        super(image, x, y, width, height);
        // A null tint keeps the sprite's own colour.
        if (tint != null) {
            setColor(tint);
        }
        XScreen.currentScreen.overlayLayer.addActor(this);
        Timeline timeline = Timeline.createParallel();
        if (fadeOut) {
            timeline.push(Tween.to(this, 1003, duration).target(0.0f).ease(ease));
        }
        if (grow) {
            // Grow targets double the given size, so a 32 by 32 icon ends at 64 by 64. Rise
            // targets y plus height, so y 100 with height 40 ends at 140.
            timeline.push(Tween.to(this, 1007, duration).target(width * 2.0f, height * 2.0f).ease(ease));
        }
        if (rise) {
            timeline.push(Tween.to(this, 1002, duration).target(y + height).ease(ease));
        }
        timeline.setCallback(this).setCallbackTriggers(TweenCallback.COMPLETE).start(Game.tweens);
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        remove();
    }
}
