/*
 * Input processor built on libGDX's GestureDetector with a fresh InputState listener. setScreen
 * cancels and resets a screen's previous handler, installs a new one and makes it the active input
 * processor. Key and touch-up or drag events go to XScreen.currentScreen; in debug builds some key
 * codes act as shortcuts first, and back keys go to the screen's back handlers. The static pointer
 * is the shared position that OffsetHitTester can hit-test at.
 */
package unnamed;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.obraren.xengine.graph.XScreen;

public final class ScreenInputHandler extends GestureDetector {
	public ScreenInputHandler() {
		super(new InputState());
	}
	
	public static void setScreen(XScreen screen) {
		if(screen.screenSwitcher != null) {
			screen.screenSwitcher.cancel();
			screen.screenSwitcher.reset();
		}
		screen.screenSwitcher = new ScreenInputHandler();
		Game.input.setInputProcessor(screen.screenSwitcher);
	}
	
	@Override
	public final boolean keyDown(int keycode) {
		boolean processed = true;	
		if(XScreen.currentScreen != null) {
			if(DebugInfo.isDebug()) {
				// debug shortcuts
				switch(keycode) {
					case 57:
						return true;
					case 69:
						// Zoom moves in steps of 0.25 and is clamped to 0..2; for example, 0.1
						// minus 0.25 gives 0.
						XScreen.currentScreen.setZoom(MathUtil.clamp(XScreen.currentScreen.getZoom() - 0.25f, 0f,  2f));
						return true;
					case 81:						
						XScreen.currentScreen.setZoom(MathUtil.clamp(XScreen.currentScreen.getZoom() + 0.25f, 0f,  2f));
						return true;
					case 246:
						GameDefinition.debugMode = !GameDefinition.debugMode;
						return true;
					case 247:
						DebugInfo.enabled = !DebugInfo.enabled;
						return true;
					case 248:
						GameManager.shutdown();
						return true;
					case 250:
						DebugSpriteBatch.debugLog = true;
						return true;
					case 251:
						DebugInfo.flushPending();
						DebugInfo.logMemoryStats();
						return true;
					// Other keys go to onKeyPressed and then fall through to the normal handling
					// below, so they also reach the screen's keyDown.
					default:
						XScreen.currentScreen.onKeyPressed(keycode);
					break;
				}
			} 
			
			// back keys
			if (keycode == 4 || keycode == 131) {
				// Back keys are always reported as handled; an inactive screen gets
				// onInactiveBackKey instead of onBackKey.
				if (!XScreen.currentScreen.active) {
					XScreen.currentScreen.onInactiveBackKey();
				}else {
					
					XScreen.currentScreen.onBackKey();
					Game.platform.hideSystemUi();
				}
				processed = true;
			}else {
				// An inactive screen swallows every other key by reporting it handled.
				processed = XScreen.currentScreen.active ? XScreen.currentScreen.keyDown(keycode) : true;
			}
		}
		// With no current screen this returns true, so keys are consumed, while keyUp and the
		// touch methods return false in that case.
		return processed;
	}

	@Override
	public final boolean keyUp(int keycode) {
		return XScreen.currentScreen != null && (XScreen.currentScreen.keyUp(keycode) || false);
	}

	@Override
	public final boolean keyTyped(char character) {
		return XScreen.currentScreen != null && (XScreen.currentScreen.keyTyped(character) || false);
	}

	@Override
	public final boolean touchUp(int screenX, int screenY, int pointer, int button) {		
		return XScreen.currentScreen != null && (XScreen.currentScreen.touchUp(screenX, screenY, pointer, button) || false);
	}

	@Override
	public final boolean touchDragged(int screenX, int screenY, int pointer) {
		return XScreen.currentScreen != null && (XScreen.currentScreen.touchDragged(screenX, screenY, pointer) || false);
	}
	public static Vector2 pointer = new Vector2();

}
