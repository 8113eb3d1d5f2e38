/*
 * Welcome panel with a faint background picture. While the platform reports no internet
 * connection, it shows a centered load error, a warning icon in the lower left and a no-internet
 * message beside it. The constructor builds all of these, and refresh adds or removes the three
 * error actors according to Game.platform.isOnline().
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obraren.xengine.graph.templates.XMenuScreen;

/**
 * The welcoming screen.
 */
public final class NewsScreen extends MenuPanel {
    /**
     * The background of the news panel.
     */
    private TextureSprite background;

    /**
     * The fatal error label.
     */
    private TextLabel errorLabel;

    /**
     * The error icon.
     */
    private TextureSprite warningIcon;

    /**
     * The error label that shows in case of no internet connection.
     */
    private TextLabel offlineLabel;

    /**
     * Initializes the menu panel.
     */
    public NewsScreen(XMenuScreen parent) {
        super(parent);
        background = new TextureSprite(GameAssets.getTexture("menu/loginbg"), 26, 0, 480, 480);
        addActor(background);
        background.setAlpha(0.1f);
        errorLabel = new TextLabel("belligerent52").withPosition(0, 300)
                .withWidth(533).setAlignment(TextLabel.alignCenter)
                .enableWrapping().withTint(GameColor.warning);
        errorLabel.setColoredText(Localizer.get("newsframe_couldntload"), GameColor.warning);
        // The load error shows from construction until a refresh finds the platform online, while
        // the icon and offline label appear only after a refresh.
        addActor(errorLabel);
        warningIcon = new TextureSprite(GameAssets.getTexture("menu/warning"), 5, 5, 70, 70);
        offlineLabel = new TextLabel("belligerent32").withPosition(80, 45)
                .withWidth(533).withTint(GameColor.secondary)
                .setAlignment(TextLabel.alignLeft);
        offlineLabel.setText(Localizer.get("xe_nointernet"));
    }

    /**
     * No actor on this panel reacts to taps.
     */
    @Override
    public final void handleInput(Actor event) {
    }

    @Override
    public final void refresh() {
        if (Game.platform.isOnline()) {
            removeActor(errorLabel);
            removeActor(offlineLabel);
            removeActor(warningIcon);
        } else {
            addActor(errorLabel);
            addActor(offlineLabel);
            addActor(warningIcon);
        }
    }

    @Override
    public final String getTitle() {
        return "news";
    }
}
