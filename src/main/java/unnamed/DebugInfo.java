/*
 * Debug-only logging helpers; each logging method checks the platform's debug flag before doing
 * anything. Messages go to the libGDX application log, tagged with the game's compact name or a
 * fixed engine tag. logMemoryStats estimates texture memory by reading libGDX's private table of
 * managed textures, then logs that figure along with the Java and native heap sizes.
 */
package unnamed;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.obraren.xengine.tools.XException.XSafetyException;

import java.lang.reflect.Field;
import java.util.Map;

public final class DebugInfo {
    public static boolean enabled;

    static {
        enabled = false;
    }

    public static boolean isDebug() {
        return Game.platform.isDebug();
    }

    public static boolean isDesktop() {
        // Desktop is reported only in debug builds, so a release desktop build returns false here.
        return isDebug() && GameManager.getApplicationType() == ApplicationType.Desktop;
    }

    public static void logDebug(final Object msg) {
        if (isDebug())
            Game.app.log(GameDefinition.instance.getCompactName(true), String.valueOf(msg));
    }

    public static void logMessage(final Object msg) {
        if (isDebug())
            Game.app.log("XEngine", String.valueOf(msg));
    }

    public static void flushPending() {
        DebugSpriteBatch.instance.logStats();
    }

    @SuppressWarnings("rawtypes")
    public static void logMemoryStats() {
        if (isDebug()) {
            try {
                // the texture class's map of managed textures per application
                final Field _managedTextures = Texture.class.getDeclaredField("managedTextures");
                // The field is private in Texture, so reflection must open it before it can be
                // read. If the field is absent, the exception lands in the catch below.
                _managedTextures.setAccessible(true);

                final Map managedTextures = (Map) _managedTextures.get(null);
                // Textures are grouped by Application. If this app has no entry, the array is null
                // and the resulting exception is reported rather than thrown.
                final Array textures = ((Array) managedTextures.get(Game.app));

                int gpuUsed = 0;
                for (int i = 0, n = textures.size; i < n; i++) {
                    final Texture texture = (Texture) textures.get(i);
                    final int width = texture.getWidth();
                    final int height = texture.getHeight();
                    final Format format = texture.getTextureData().getFormat();
                    final boolean hasMipMaps = texture.getTextureData().useMipMaps();
                    int pixSize;
                    switch (format) {
                        case Alpha:
                        case Intensity:
                            pixSize = 1;
                            break;
                        case LuminanceAlpha:
                        case RGB565:
                        case RGBA4444:
                            pixSize = 2;
                            break;
                        case RGB888:
                            pixSize = 3;
                            break;
                        case RGBA8888:
                            pixSize = 4;
                            break;
                        // Formats not listed above are counted at four bytes per pixel.
                        default:
                            pixSize = 4;
                            break;
                    }
                    // mipmaps add about a third to the texture size
                    final float mipMapMultiplier = hasMipMaps ? 1.33333f : 1.0f;
                    // Example: a 512 by 512 RGBA8888 texture with mipmaps gives 4 x 262144 x
                    // 1.33333, which truncates to 1398097 bytes.
                    final int gpuSize = (int) (mipMapMultiplier * (pixSize * (width * height)));
                    gpuUsed += gpuSize;
                }
                // Sizes are divided by one million, so the figures are decimal megabytes.
                logMessage(String.format("GPU Textures: %f Mbytes", gpuUsed / 1000000.0f));

                logMessage(String.format("Java Heap: %f Mbytes", Game.app.getJavaHeap() / 1000000.0f));

                logMessage(String.format("Native Heap: %f Mbytes", Game.app.getNativeHeap() / 1000000.0f));
            } catch (Exception ex) {
                new XSafetyException(ex).report();
            }
        }
    }
}
