/*
 * Wraps the libGDX sprite batch so that flushes and the two overridden region draws write a log
 * line whenever the static debugLog switch is on. Every batch receives the shared defaultShader at
 * construction, and logStats reports frame rate and batch counters on demand.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public final class DebugSpriteBatch extends SpriteBatch {
	public static DebugSpriteBatch instance;
	public static ShaderProgram defaultShader;

	/**
	 * Uses the static defaultShader, so it must be assigned before any batch is built.
	 */
	public DebugSpriteBatch(int size) {
		super(size, defaultShader);
	}

	/**
	 * Read after every flush and overridden draw, so once it is set every such call from then on
	 * is logged.
	 */
	public static boolean debugLog = false;

	@Override
	public final void flush() {
		super.flush();
		if (debugLog)
			DebugInfo.logMessage("Flushing spritebatch...");
	}

	@Override
	public final void draw(TextureRegion texture, float x, float y, float width, float height) {
		super.draw(texture, x, y, width, height);
		if (debugLog)
			DebugInfo.logMessage("Region drawn");
	}

	@Override
	public final void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
			float height, float scaleX, float scaleY, float rotation) {
		super.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
		if (debugLog)
			DebugInfo.logMessage("Region drawn");
	}

	/**
	 * In SpriteBatch, renderCalls counts draw calls since the last begin, and maxSpritesInBatch is
	 * the largest single batch seen so far.
	 */
	public final void logStats() {
		DebugInfo.logMessage("FPS average: " + Game.graphics.getFramesPerSecond() + ", renderCalls: " + renderCalls
				+ " maxSprites: " + maxSpritesInBatch);
	}
}
