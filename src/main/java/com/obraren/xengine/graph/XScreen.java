/*
 * Base for game screens built on a scene2d Stage; it draws its layers with separate cameras and
 * lets the tween engine animate screen alpha and music volume. The constructor sizes viewports and
 * cameras from the static design dimensions, so setDesignSize has to run before any screen is
 * built. Each screen adds the one static topLayer as its last actor. changeScreen reports a
 * benchmark for the outgoing screen, leaves and disposes it, then enters the new one as
 * currentScreen. render draws background, stage and overlay with their own projections, or only
 * the global layer, and then the shared top layer.
 */
package com.obraren.xengine.graph;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.obraren.xengine.tools.XException.XSafetyException;

import com.badlogic.gdx.scenes.scene2d.Actor;
import unnamed.DebugInfo;
import unnamed.DebugSpriteBatch;
import unnamed.EventBuilder;
import unnamed.Game;
import unnamed.GameDataCache;
import unnamed.OffsetHitTester;
import unnamed.ResourceStore;
import unnamed.ScreenInputHandler;
import com.badlogic.gdx.graphics.OrthographicCamera;
import unnamed.TextureSprite;
import aurelienribon.tweenengine.TweenAccessor;
import unnamed.MathUtil;

public abstract class XScreen extends Stage implements TweenAccessor {

	/**
	 * Only setDesignSize keeps this equal to -designWidth; for example, a width of 800 stores
	 * -800.
	 */
	public static int negativeDesignWidth;

	public static void setDesignSize(final int designWidth, final int designHeight) {
		XScreen.designWidth = designWidth;
		XScreen.designHeight = designHeight;
		XScreen.negativeDesignWidth = -designWidth;
	}

	public TextureSprite renderer;

	public long lastUpdateTime;

	public long lastRenderTime;

	public static int designWidth;
	public static int designHeight;

	public static XScreen currentScreen;

	public ScreenInputHandler screenSwitcher;
	public boolean loaded = false;
	public boolean active = false;

	/**
	 * Animated through tween type 1003; render draws nothing on the full path when alpha is not
	 * above zero.
	 */
	private float alpha = 1.0f;
	public float zoom = 1.0f;
	public int frameSkip = 1;
	public long screenStartTime = 0;
	public long startTime = 0;

	public OffsetHitTester stageLayer = new OffsetHitTester(false);

	public OffsetHitTester backgroundLayer = new OffsetHitTester(false);

	public OffsetHitTester overlayLayer = new OffsetHitTester(true);

	/**
	 * This layer is not added to the stage in the constructor; it is drawn only by render(true).
	 */
	public OffsetHitTester globalLayer = new OffsetHitTester(true);

	public static OffsetHitTester topLayer;

	/**
	 * One rectangle is reused as the culling area of several layers, so changing it in render
	 * moves their culling together.
	 */
	private Rectangle viewport = new Rectangle();
	public XRatio ratio;
	public Camera stageCamera;
	public OrthographicCamera backgroundCamera;
	private OrthographicCamera overlayCamera;

	public XScreen(final XRatio ratio) {
		// The background uses the same ratio as the stage.
		this(ratio, ratio);
	}

	/* Handle background differently from rest */
	public XScreen(final XRatio ratio, final XRatio background) {
		// Borders gets a FitViewport, while Independent and Stretched both get a StretchViewport.
		super(//
		(ratio == XRatio.Borders ? new FitViewport(XScreen.designWidth, XScreen.designHeight)
				: new StretchViewport(XScreen.designWidth, XScreen.designHeight)), //
				DebugSpriteBatch.instance);

		// These calls bypass the overridden addActor, which would route them into stageLayer.
		// Because scene2d hit-tests children from last to first, topLayer receives touches first.
		super.addActor(backgroundLayer);
		super.addActor(stageLayer);
		super.addActor(overlayLayer);
		super.addActor(XScreen.topLayer);

		this.ratio = ratio;
		// The stage camera belongs to the chosen viewport, so it follows that viewport's fit or
		// stretch behaviour.
		this.stageCamera = getCamera();
		// A Stretched background uses a camera in design units; any other choice uses the
		// viewport's current screen size in pixels.
		this.backgroundCamera = //
				(background == XRatio.Stretched) ? //
						new OrthographicCamera(XScreen.designWidth, XScreen.designHeight) //
						: new OrthographicCamera(getViewport().getScreenWidth(), getViewport().getScreenHeight());
		this.overlayCamera = new OrthographicCamera(XScreen.designWidth, XScreen.designHeight);

		// Centering puts the design origin at the bottom-left corner: an 800x480 design moves the
		// camera to (400, 240), so it shows x 0..800 and y 0..480.
		if (ratio == XRatio.Borders)
			XScreen.centerCamera(stageCamera);

		if (background == XRatio.Borders)
			XScreen.centerCamera(backgroundCamera);
		// The overlay camera is always centered, whatever the ratios.
		XScreen.centerCamera(this.overlayCamera);

		if (ratio == XRatio.Stretched || ratio == XRatio.Borders) {
			// Rectangle.set takes x, y, width, height, so an 800x480 design gives x=0, y=0, 800
			// wide, 480 high. Independent screens recompute bounds every frame in render instead.
			viewport.set(0, 0, XScreen.designWidth, XScreen.designHeight);
			this.backgroundLayer.setCullingArea(viewport);
			this.stageLayer.setCullingArea(viewport);
			this.overlayLayer.setCullingArea(viewport);
		}
	}

	@Override
	public final int getValues(final Object target, final int tweenType, final float[] returnValues) {
		// The return value is the number of values written: 1 for the two known types and 0 for
		// any other, which leaves returnValues untouched.
		int returnType = 0;
		switch (tweenType) {
		case 1003:
			returnValues[0] = this.alpha;
			returnType = 1;
			break;
		case 1010:
			returnValues[0] = Game.musicVolume;
			returnType = 1;
			break;
		}
		return returnType;
	}

	@Override
	public final void setValues(final Object target, final int tweenType, final float[] newValues) {
		switch (tweenType) {
		case 1003:
			this.alpha = newValues[0];
			break;
		case 1010:
			// Without music the volume tween does nothing. The value is clamped, so 1.3 becomes 1
			// and -0.2 becomes 0.
			if (Game.music != null) {
				Game.musicVolume = MathUtil.clamp(newValues[0], 0, 1);
				Game.music.setVolume(MathUtil.clamp(newValues[0], 0, 1));
			}
			break;
		}
	}

	public abstract void enter(boolean newScreen);

	public static void changeScreen(final XScreen screen, final boolean leaveCurrent) {
		// Running tweens and scheduled tasks are killed first, so none of them act on a screen
		// after it is disposed.
		if (Game.tweens != null) {
			Game.tweens.killAll();
			Game.scheduler.killAll();
		}
		if (XScreen.currentScreen != null) {
			final XScreen previousScreen = XScreen.currentScreen;
			/* Report each screen's average frame time once */
			if (!GameDataCache.frameBenchmarks.contains(previousScreen.getNames()[0])) {

				final EventBuilder eventBuilder = //
				new EventBuilder("benchmark", "framerate").setValue(previousScreen.getNames()[0]);
				// Example: frame times totalling 2.0 s over 120 frames give 0.0167 s per frame,
				// and the long cast truncates 1/0.0167 to 59 or 60.
				final float averageFrameDelta = (GameDataCache.frameTimeTotal / GameDataCache.frameCount);
				final long frameRate = (long) (1.0f / averageFrameDelta);
				eventBuilder.durationSeconds = frameRate;
				eventBuilder.send();
				GameDataCache.frameBenchmarks.add(previousScreen.getNames()[0]);

				Game.gameData.refresh();
			}
			// The outgoing screen is marked inactive before its optional re-entry, and only then
			// do leave and dispose follow.
			XScreen.currentScreen.active = false;
			if (leaveCurrent) {
				try {
					XScreen.currentScreen.enter(false);
				} catch (final Exception e) {
					new XSafetyException(e).report();
				}
			}
			XScreen.currentScreen.leave();
			XScreen.currentScreen.dispose();
		}

		XScreen.currentScreen = screen;
		// The flags are reset and the start time is stamped before enter(true) runs on the new
		// screen.
		XScreen.currentScreen.loaded = false;
		XScreen.currentScreen.active = false;
		XScreen.currentScreen.screenStartTime = System.currentTimeMillis();
		Game.platform.setCrashValue("screen", screen.getNames()[0]);

		ResourceStore.startTime = System.currentTimeMillis();
		XScreen.currentScreen.enter(true);
		// Input is routed to the new screen only after it has entered.
		ScreenInputHandler.setScreen(XScreen.currentScreen);
	}

	private static void centerCamera(final Camera camera) {
		camera.position.x = XScreen.getDesignWidth() / 2.0f;
		camera.position.y = XScreen.getDesignHeight() / 2.0f;
		camera.update();
	}

	public void render(final boolean globalOnly) {
		final Batch batch = getBatch();
		Game.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The global-only path draws just the global layer under the overlay projection, and then
		// the top layer.
		if (globalOnly) {
			batch.begin();
			this.overlayCamera.update();
			batch.setProjectionMatrix(this.overlayCamera.combined);
			globalLayer.draw(batch, this.alpha);
		} else {
			if (!getRoot().isVisible())
				return;

			this.backgroundCamera.update();
			this.stageCamera.update();
			// Independent screens cull to what the camera currently sees. A camera at (600, 240)
			// with an 800x480 viewport gives the rectangle x=200, y=0, width 800, height 480.
			if (this.ratio == XRatio.Independent) {
				viewport.set((this.stageCamera.position.x - this.stageCamera.viewportWidth / 2.0f), //
						(this.stageCamera.position.y - this.stageCamera.viewportHeight / 2.0f), //
						this.stageCamera.viewportWidth, //
						this.stageCamera.viewportHeight);
				this.backgroundLayer.setCullingArea(viewport);
				this.stageLayer.setCullingArea(viewport);
			}

			// This also returns for a NaN alpha. It returns before batch.begin, so even the top
			// layer is skipped.
			if (!(this.alpha > 0))
				return;

			batch.begin();
			batch.setProjectionMatrix(this.backgroundCamera.combined);
			// The background is drawn opaque with blending off, and blending is turned back on for
			// the layers above it.
			batch.disableBlending();
			if (DebugSpriteBatch.debugLog)
				DebugInfo.logMessage("Projection matrix set to layer: Background");
			this.backgroundLayer.draw(batch, this.alpha);

			batch.setProjectionMatrix(this.stageCamera.combined);
			batch.enableBlending();
			if (DebugSpriteBatch.debugLog)
				DebugInfo.logMessage("Projection matrix set to layer: Stage");
			this.stageLayer.draw(batch, this.alpha);

			batch.setProjectionMatrix(this.overlayCamera.combined);
			if (DebugSpriteBatch.debugLog)
				DebugInfo.logMessage("Projection matrix set to layer: Overlay");
			this.overlayLayer.draw(batch, this.alpha);

			if (DebugSpriteBatch.debugLog)
				DebugInfo.logMessage("Projection matrix set to layer: Global");
		}

		// The top layer uses the projection set last, which is the overlay camera on both paths.
		XScreen.topLayer.draw(batch, this.alpha);
		batch.end();
	}

	/** The fixed-pointer layers (overlay and top) are hit at the touch in overlay coordinates. */
	@Override
	public boolean touchDown(final int screenX, final int screenY, final int pointer, final int button) {
		final Vector3 touch = this.overlayCamera.unproject(new Vector3(screenX, screenY, 0), getViewport().getScreenX(),
				getViewport().getScreenY(), getViewport().getScreenWidth(), getViewport().getScreenHeight());
		// The overlay-space point is stored before the normal stage dispatch, which works in
		// viewport coordinates.
		ScreenInputHandler.pointer.set(touch.x, touch.y);
		return super.touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public final void addActor(final Actor event) {
		// Actors added from outside always go into stageLayer, never straight onto the stage root.
		this.stageLayer.addActor(event);
	}

	public abstract void load();

	public abstract void tick(float timeDelta);

	public abstract void update(float timeDelta);

	public abstract void unload();

	public abstract void onInput(Actor event);

	public abstract void onPause();

	/** The back key, while the screen is active. */
	public abstract void onBackKey();

	/** The back key, while the screen is not active. */
	public abstract void onInactiveBackKey();

	public abstract void leave();

	public abstract boolean onKeyPressed(final int key);

	public final void setZoom(final float zoom) {
		this.zoom = zoom;
	}

	public final float getZoom() {
		return this.zoom;
	}

	public abstract String[] getNames();

	public final int getFrameSkip() {
		return this.frameSkip;
	}

	public final float getElapsedSeconds() {
		// Example: 2500 ms after startTime this returns 2.5.
		return (System.currentTimeMillis() - this.startTime) / 1000.0f;
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	public static int getDesignWidth() {
		return XScreen.designWidth;
	}

	public static int getDesignHeight() {
		return XScreen.designHeight;
	}

	public static float getDesignAspectRatio() {
		// Casting to float avoids integer division: 800/480 gives 1.667 instead of 1.
		return XScreen.designWidth / (float) XScreen.designHeight;
	}

	public enum XRatio {
		Borders, Independent, Stretched,
	}
}
