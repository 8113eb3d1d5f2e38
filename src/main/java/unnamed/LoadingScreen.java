/*
 * A splash screen shown during startup. createSprites builds a loading bar and, optionally, two
 * logos from textures it loads itself. tick widens the bar as loading progresses, and the first
 * update builds the status bar and switches to the menu. The static showLogos is written by the
 * constructor and read later by createSprites and update, so the last constructed instance decides
 * for all of them. Layout follows XScreen.designWidth and designHeight.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.Texture;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.XScreen.XRatio;

public final class LoadingScreen extends XScreen {
  public static TextureSprite loadingFrame;
  public static TextureSprite loadingProgress;
  public static TextureSprite logoSprite;
  public static TextureSprite libgdxLogo;
  private static boolean showLogos = true;
  public static boolean menuEntered = false;
  /**
   * halfWidth and barX are fixed from designWidth when the class loads.
   */
  public static final int halfWidth = XScreen.designWidth / 2;
  private static int barX;
  private boolean menuCreated;

  public LoadingScreen(boolean withLogos) {
    super(XRatio.Stretched);
    this.menuCreated = false;
    showLogos = withLogos;
  }

  @Override
  public final void enter(boolean resumed) {
  }

  private static int logoHeight() {
    // A quarter of designWidth minus an 80 margin; a designWidth of 1280 gives 300.
    return (XScreen.designWidth - 80) / 4;
  }

  /**
   * The bar's y is the logo's y minus 16, so the 16-unit-high bar ends exactly where the logo
   * begins. With designHeight 720 and designWidth 1280 this gives (720 - 300) / 2 - 16 = 194.
   */
  private static int barY() {
    return (XScreen.designHeight - logoHeight()) / 2 - 16;
  }

  public final void createSprites() {

    // Frame and progress share the same position and size, so progress draws over the frame.
    loadingFrame = new TextureSprite(new TextureRegion(new Texture(Game.files
        .internal("xengine/splash/loadingframe.png"))), barX, barY(),
        halfWidth, 16);
    loadingProgress = new TextureSprite(new TextureRegion(new Texture(
        Game.files.internal("xengine/splash/loadingprogress.png"))), barX, barY(), halfWidth, 16);
    // Partly transparent, so the frame stays visible under the filled part.
    loadingProgress.setAlpha(0.6F);
    // Spans the design width minus 40 on each side and is centred vertically.
    logoSprite = new TextureSprite(new TextureRegion(new Texture(Game.files
        .internal("xengine/splash/obraren.png"))), 40, (XScreen.designHeight - logoHeight()) / 2,
        XScreen.designWidth - 80, logoHeight());
    // 384 by 48, placed 10 units in from the right and bottom edges.
    libgdxLogo = new TextureSprite(
        new TextureRegion(new Texture(Game.files.internal("xengine/splash/libgdx.png"))),
        XScreen.designWidth - 384 - 10, 10, 384, 48);
    // The big logo keeps its center while its height is rescaled. The libgdx logo keeps its bottom
    // edge.
    logoSprite.applyScaling(2006, true);
    libgdxLogo.applyScaling(2002, true);
    // The logos are added only when showLogos is set; the loading bar is always added.
    if (showLogos) {
      globalLayer.addActor(logoSprite);
      globalLayer.addActor(libgdxLogo);
    }

    globalLayer.addActor(loadingFrame);
    globalLayer.addActor(loadingProgress);
  }

  @Override
  public final void onBackKey() {
    // The back key on the splash screen ends the game, active or not.
    GameManager.exitGame();
  }

  @Override
  public final void onPause() {
  }

  @Override
  public final void load() {
  }

  @Override
  public final void leave() {
  }

  /**
   * Example: with designWidth 1280 the bar is 640 wide, so progress 0.25 gives 160.
   */
  @Override
  public final void tick(float progress) {
    // A progress of 1 fills the frame, halfWidth wide.
    loadingProgress.setWidth((float) halfWidth * progress);
  }

  @Override
  public final String[] getNames() {
    return new String[] { "splashscreen" };
  }

  @Override
  public final void update(float deltaTime) {
    // menuCreated makes sure the menu is created only on the first update.
    if (!this.menuCreated) {
      this.menuCreated = true;
      // The shared status bar is built once per start, the first frame its texture is loaded.
      new StatusBar();
      // Passes showLogos on, so the menu knows whether the logos were shown.
      changeScreen(GameDefinition.instance.createMenu(showLogos), false);
    }

  }

  @Override
  public final void onInput(Actor event) {
  }

  @Override
  public final void unload() {
  }

  @Override
  public final boolean onKeyPressed(int keyCode) {
    // Consumes every key press.
    return true;
  }

  @Override
  public final void onInactiveBackKey() {
    GameManager.exitGame();
  }

  static {
    // A quarter of designWidth centres the half-width bar: at 1280 it runs from 320 to 960.
    barX = XScreen.designWidth / 4;
  }
}
