/*
 * Builds the look choices, equipment slots, skill rows and name widgets once, then lets refresh()
 * hide all of them and show the set matching MainMenuScreen.selectedNinja: look editing while
 * created is false, skill spending while points are unallocated, equipment otherwise.
 * handleInput() compares the clicked actor with each widget, edits the selected ninja or the
 * shared Hero.player.owner, and in most branches ends by calling refresh() directly or through
 * applyChoice(). Static change flags collect which look choices were touched until
 * saveCustomization() turns each set flag into an EventBuilder event, and resetFlags() clears
 * them. NameInputListener calls back into openNameDialog(), saveCustomization() and refresh().
 */
package unnamed;

import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.scenes.scene2d.Actor;
import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.templates.XMenuScreen;
import com.obraren.xengine.tools.XColor;

/**
 * Screen for creating a ninja's look and, once the ninja is created, for spending skill points and
 * opening equipment slots. Every widget is built once here, and refresh() decides which ones are
 * shown.
 */
public final class NinjaCustomizeScreen extends MenuPanel {

    private static final int FIRST = 0;
    /**
     * Choice indices FIRST to CHOICE_LAST_LEFT form the left column and the rest up to
     * CHOICE_LAST_RIGHT the right column, each column three rows deep.
     */
    private static final int CHOICE_LAST_LEFT = 2;
    private static final int CHOICE_LAST_RIGHT = 5;
    private static final int CHOICE_COUNT = 6;
    private static final int SLOT_COUNT = 5;
    private static final int STAT_COUNT = 4;
    private static final int STAT_LAST = 3;

    private static final int CHOICE_LEFT_X = 25;
    private static final int CHOICE_RIGHT_X = 269;
    private static final int CHOICE_FIRST_Y = 180;
    private static final int CHOICE_BOTTOM_Y = 0;
    /**
     * Row pitch in the choice columns is CHOICE_HEIGHT plus a 7-pixel gap, 47 pixels.
     */
    private static final int CHOICE_HEIGHT = 40;
    private static final int SLOT_X = 300;
    private static final int SLOT_HEIGHT = 64;
    private static final int STAT_ROW_WIDTH = 265;

    private static final GameColor NAME_BUTTON_COLOR = GameColor.WHITE;

    /**
     * These flags are static, so they outlive a single screen instance; each is set when its
     * choice is clicked, cleared only by resetFlags(), and read by saveCustomization() to decide
     * which events to send.
     */
    private static boolean skinColorChanged;
    private static boolean hairColorChanged;
    private static boolean hairBackChanged;
    private static boolean hairFrontChanged;
    private static boolean eyeColorChanged;
    private static boolean voiceChanged;
    private static boolean countryChanged;
    /**
     * Public because NameInputListener sets nameChanged and nameEntered; nameEntered lets the
     * create button save without asking for a name.
     */
    public static boolean nameChanged;
    public static boolean nameEntered;

    /**
     * Filled in the constructor in the order skin colour, hair back, hair front, hair colour, eye
     * colour, voice; the same index is the kind passed to formatCode().
     */
    private MenuButton[] choiceFrames = new MenuButton[CHOICE_COUNT];

    /**
     * The slot arrays are indexed by display row; slotIndex() turns a row into the equipment slot
     * it shows.
     */
    private MenuButton[] slotFrames = new MenuButton[SLOT_COUNT];
    private TextLabel[] slotLabels = new TextLabel[SLOT_COUNT];
    private ImageActor[] slotBorders = new ImageActor[SLOT_COUNT];
    private ImageActor[] slotIcons = new ImageActor[SLOT_COUNT];

    /**
     * The skill and stat arrays are indexed by skill index 0 to 3, the same index used for the
     * ninja's skills[] and upgrades[].
     */
    private MenuButton[] skillFrames = new MenuButton[STAT_COUNT];
    private ImageActor[] skillAssignIcons = new ImageActor[STAT_COUNT];
    private TextLabel[] skillDescriptions = new TextLabel[STAT_COUNT];

    private TextLabel[] choiceValues = new TextLabel[CHOICE_COUNT];

    private TextLabel[] statValues = new TextLabel[STAT_COUNT];
    private TextLabel[] statLabels = new TextLabel[STAT_COUNT];
    private ImageActor[] statUnderlines = new ImageActor[STAT_COUNT];

    /**
     * Scratch value for the slot loop in the constructor; it is reset at the start of each row.
     */
    private int layoutY = 0;
    /**
     * Runs as a field initializer, before the constructor body, so MainMenuScreen.selectedNinja
     * must already be non-null when the screen is built.
     */
    private NinjaAvatar avatar = MainMenuScreen.selectedNinja.sprite.copyWithStyle(0, XScreen.getDesignHeight() - 300, 300, 90, true, true, false, MainMenuScreen.selectedNinja.created, -1);

    private MenuButton skinColorButton;
    private TextLabel skinColorValue;
    private MenuButton hairBackButton;
    private TextLabel hairBackValue;
    private MenuButton hairFrontButton;
    private TextLabel hairFrontValue;
    private MenuButton hairColorButton;
    private TextLabel hairColorValue;
    private MenuButton eyeColorButton;
    private TextLabel eyeColorValue;
    private MenuButton voiceButton;
    private TextLabel voiceValue;
    private TextLabel levelLabel;
    private ImageActor xpGhostBar;
    private ImageActor xpFillBar;
    private MenuButton countryButton;
    private MenuButton profileSwitchButton;
    /**
     * Package-private so NameInputListener can tint its label after a valid name.
     */
    MenuButton nameButton;
    private ImageActor nameBackground;
    private MenuButton randomizeButton;
    private MenuButton createButton;
    private MenuButton rollbackButton;

    public NinjaCustomizeScreen(XMenuScreen screen) {
        super(screen);

        for(int i = FIRST; i <= CHOICE_LAST_LEFT; ++i) {
            // Left column y is 180 minus 47 per row, giving rows at 180, 133 and 86.
            choiceFrames[i] = new MenuButton(GameAssets.getTexture("menu/shadowedframe"), CHOICE_LEFT_X, CHOICE_FIRST_Y - i * CHOICE_HEIGHT - i * 7, 238, 40, "", "brawler30", GameColor.WHITE, 10, 11, BitmapFont.HAlignment.LEFT);
        }

        for(int i = CHOICE_LAST_LEFT + 1; i <= CHOICE_LAST_RIGHT; ++i) {
            // Subtracting 3 restarts the row count, so the right column lines up with the left at
            // 180, 133 and 86.
            choiceFrames[i] = new MenuButton(GameAssets.getTexture("menu/shadowedframe"), CHOICE_RIGHT_X, CHOICE_FIRST_Y - (i - 3) * CHOICE_HEIGHT - (i - 3) * 7, 238, 40, "", "brawler30", GameColor.WHITE, 10, 11, BitmapFont.HAlignment.LEFT);
        }

        for(int i = FIRST; i <= CHOICE_LAST_RIGHT; ++i) {
            choiceFrames[i].setAlpha(0.5F);
            // The value label spans the frame minus a 10-pixel right margin and is right-aligned,
            // so it sits opposite the left-aligned caption on the same frame.
            choiceValues[i] = (new TextLabel("brawler30")).withPosition(((int)choiceFrames[i].getX()), (int)(choiceFrames[i].getY() + choiceFrames[i].getHeight()) - 11).withWidth(choiceFrames[i].getWidth() - 10.0F).setAlignment(BitmapFont.HAlignment.RIGHT);
            choiceValues[i].setTint(GameColor.GOLD);
        }

        // Named aliases into the arrays; handleInput() matches clicks against these names.
        skinColorButton = choiceFrames[0];
        skinColorValue = choiceValues[0];
        hairBackButton = choiceFrames[1];
        hairBackValue = choiceValues[1];
        hairFrontButton = choiceFrames[2];
        hairFrontValue = choiceValues[2];
        hairColorButton = choiceFrames[3];
        hairColorValue = choiceValues[3];
        eyeColorButton = choiceFrames[4];
        eyeColorValue = choiceValues[4];
        voiceButton = choiceFrames[5];
        voiceValue = choiceValues[5];

        skinColorButton.label.withText(Localizer.get("ninjaframe_customize_skincolor"));
        hairColorButton.label.withText(Localizer.get("ninjaframe_customize_haircolor"));
        hairBackButton.label.withText(Localizer.get("ninjaframe_customize_hairback"));
        hairFrontButton.label.withText(Localizer.get("ninjaframe_customize_hairfront"));
        eyeColorButton.label.withText(Localizer.get("ninjaframe_customize_eyecolor"));
        voiceButton.label.withText(Localizer.get("ninjaframe_customize_voice"));

        for(int i = FIRST; i <= 4; ++i) {
            // slot is only used for the frame's caption; the other widgets of the row are stored
            // by display row.
            int slot = slotIndex(i);
            layoutY = 480;
            layoutY -= 43;
            // i + 1 << 6 parses as (i + 1) * 64, since shift binds looser than addition. Traced:
            // rows 0 to 3 land at 373, 299, 225 and 151 (64 height plus a 10 gap each), and row 4
            // at 44 after the extra 33 pixels taken off below.
            layoutY -= i + 1 << 6;
            if (i > FIRST) {
                layoutY -= i * 10;
            }

            if (i > 3) {
                layoutY -= 43;
                layoutY += 10;
            }

            MenuButton frame = new MenuButton(GameAssets.getTexture("shared/fill"), 300, layoutY, 213, SLOT_HEIGHT, Equipment.getSlotName(slot, false), "brawler25", GameColor.WHITE, 72, 10, BitmapFont.HAlignment.LEFT);
            // Caption width leaves room for the 64-pixel icon square plus 16 pixels of margins.
            frame.label.setAlignWidth(frame.getWidth() - 16.0F - SLOT_HEIGHT);
            slotFrames[i] = frame;
            // The stat line starts 8 pixels right of the icon square and 27 above the frame's
            // bottom.
            slotLabels[i] = (new TextLabel("brawler25")).withPosition(slotFrames[i].getX() + SLOT_HEIGHT + 8.0F, slotFrames[i].getY() + 27.0F).withColor(XColor.SUBTITLE);
            slotBorders[i] = new ImageActor(GameAssets.getTexture("menu/coloredframe"), (int) slotFrames[i].getX(), (int) slotFrames[i].getY(), SLOT_HEIGHT, SLOT_HEIGHT);
            // No texture until refresh() assigns either the equipped item's icon or an empty-slot
            // icon.
            slotIcons[i] = new ImageActor(null, (int) slotFrames[i].getX(), (int) slotFrames[i].getY(), SLOT_HEIGHT, SLOT_HEIGHT);
            slotBorders[i].setAlpha(0.75F);
            slotFrames[i].setColor(GameColor.HIGHLIGHT);
            slotFrames[i].setAlpha(0.2F);
        }

        for(int i = FIRST; i <= STAT_LAST; ++i) {
            // Each underline uses the next row's y plus 5, so it lies under the text of row i
            // rather than on it.
            statUnderlines[i] = new ImageActor(GameAssets.getTexture("shared/underline"), 15, rowY(i + 1) + 5, STAT_ROW_WIDTH, 50);
            statValues[i] = (new TextLabel("brawler30")).withPosition(0.0F, rowY(i)).withWidth(266.0F).setAlignment(BitmapFont.HAlignment.RIGHT);
            statLabels[i] = (new TextLabel("brawler30")).withPosition(25.0F, rowY(i) + 1).setAlignment(BitmapFont.HAlignment.LEFT);
            statLabels[i].setTint(GameColor.WHITE);
            // Frames are 97 tall with 10-pixel gaps, stacked down from 30 below the top of the
            // design height; "TEST NAME" is overwritten in refresh() before the frames are ever
            // shown.
            skillFrames[i] = new MenuButton(GameAssets.getTexture("shared/fill"), SLOT_X, XScreen.getDesignHeight() - 30 - (i + 1) * 97 - i * 10, 208, 97, "TEST NAME", "brawler30", GameColor.WHITE, 10, 14, BitmapFont.HAlignment.LEFT);
            // The assign icon is an 87-pixel square held 5 pixels inside the frame's right and
            // bottom edges.
            skillAssignIcons[i] = new ImageActor(GameAssets.getTexture("menu/assign"), skillFrames[i].getRight() - 5.0F - 87.0F, skillFrames[i].getY() + 5.0F, 87.0F, 87.0F);
            skillDescriptions[i] = (new TextLabel("brawler25")).withPosition(skillFrames[i].getX() + 10.0F, skillFrames[i].getY() + 51.0F).withColor(GameColor.GOLD);
            skillFrames[i].setColor(GameColor.HIGHLIGHT);
            skillFrames[i].setAlpha(0.25F);
            skillAssignIcons[i].setAlpha(0.25F);
        }

        // rowY(-1) is one row above the first stat row, so the level text sits above the stats.
        levelLabel = (new TextLabel("belligerent42")).withColor(GameColor.GOLD).withPosition(0.0F, rowY(-1) + 20).withWidth(266.0F).setAlignment(BitmapFont.HAlignment.RIGHT);
        // The bar starts 25 below rowY(-1) and its height is 180 - rowY(-1) + 25, so its top edge
        // is always at y 180 whatever the design height.
        xpGhostBar = new ImageActor(GameAssets.getTexture("shared/xpghost"), 15, rowY(-1) - 25, STAT_ROW_WIDTH, 180 - rowY(-1) + 25);
        xpFillBar = new ImageActor(GameAssets.getTexture("shared/xpfill"), 15, rowY(-1) - 25, STAT_ROW_WIDTH, 180 - rowY(-1) + 25);
        xpGhostBar.setAlpha(0.4F);
        xpFillBar.setAlpha(0.4F);
        countryButton = new MenuButton(null, 383, 380, 125, 75);
        // Placed 25 pixels left of the country button, sharing its y of 380.
        profileSwitchButton = new MenuButton(null, (int)(countryButton.getX() - 25.0F - 75.0F), 380, 75, 75);
        // Sits 135 below the country button: its own 95 height plus a 40-pixel gap.
        nameButton = new MenuButton(null, CHOICE_RIGHT_X, (int)countryButton.getY() - 95 - 40, 238, 95, "", "belligerent52", NAME_BUTTON_COLOR, 0, 20, BitmapFont.HAlignment.CENTER);
        // The parchment starts 50 left of the name button, its width 513 - x + 100 puts its right
        // edge at 563, and its height stops 20 below the country button.
        nameBackground = new ImageActor(GameAssets.getTexture("menu/rectangle/parchment"), nameButton.getX() - 50.0F, nameButton.getY() - 5.0F, 513.0F - nameButton.getX() + 100.0F, countryButton.getY() - 20.0F - nameButton.getY());
        nameBackground.setAlpha(0.6F);
        randomizeButton = new MenuButton(null, CHOICE_LEFT_X, CHOICE_BOTTOM_Y, 241, 65, Localizer.get("ninjaframe_randomize"), "banksia48", GameColor.GRAY, 0, 12, BitmapFont.HAlignment.LEFT);
        createButton = new MenuButton(null, CHOICE_RIGHT_X - 3, CHOICE_BOTTOM_Y, 241, 65, Localizer.get("ninjaframe_create"), "banksia48", GameColor.GRAY, 0, 12, BitmapFont.HAlignment.RIGHT);
        // The rollback button sits 15 above the first stat row on the left.
        rollbackButton = new MenuButton(GameAssets.getTexture("menu/rollback"), CHOICE_LEFT_X, rowY(0) + 15, 65, 65);
        // The avatar is shown here, and refresh() never hides it.
        showActor(avatar);
    }

    @Override
    public final String getTitle() {
        return "ninja";
    }

    /**
     * Called after randomizing and after switching profile, so events sent on save describe only
     * choices made since then.
     */
    public static void resetFlags() {
        skinColorChanged = false;
        hairColorChanged = false;
        hairBackChanged = false;
        hairFrontChanged = false;
        eyeColorChanged = false;
        voiceChanged = false;
        nameChanged = false;
        nameEntered = false;
        countryChanged = false;
    }

    // Maps a display row to the equipment slot shown in it.
    private static int slotIndex(int i) {
        int index = 0;
        // Rows 0 to 4 map to slots 0, 1, 4, 2, 3; for example the third row (i = 2) shows slot 4.
        // Any other input yields 0.
        switch (i) {
            case 1:
                index = 1;
                break;
            case 2:
                index = 4;
                break;
            case 3:
                index = 2;
                break;
            case 4:
                index = 3;
            default:
        }
        return index;
    }

    /**
     * Each row is 33 pixels (25 + 8) below the last, starting 335 below the design height at row
     * 0; rowY(2) is 66 below rowY(0) and rowY(-1) 33 above it.
     */
    private static int rowY(int i) {
        return XScreen.getDesignHeight() - 300 - i * 25 - (i << 3) - 35;
    }

    @Override
    public final void refresh() {
        // Pointing the avatar at the current ninja first lets refreshLayers() below draw the
        // profile chosen after a switch.
        avatar.ninja = MainMenuScreen.selectedNinja;

        // All widgets are relaid out every time, even hidden ones, so they stay in place when a
        // later branch shows them. Each mode's widgets are hidden here and shown again below.
        for(int i = 0; i <= 4; ++i) {
            slotFrames[i].update();
            slotLabels[i].layout();
            slotIcons[i].layout();
            slotBorders[i].layout();
            hideActor(slotFrames[i]);
            hideActor(slotLabels[i]);
            hideActor(slotIcons[i]);
            hideActor(slotBorders[i]);
        }

        for(int i = 0; i <= CHOICE_LAST_RIGHT; ++i) {
            choiceFrames[i].update();
            choiceValues[i].layout();
            hideActor(choiceFrames[i]);
            hideActor(choiceValues[i]);
        }

        for(int i = 0; i <= STAT_LAST; ++i) {
            statUnderlines[i].layout();
            statValues[i].layout();
            statLabels[i].layout();
            skillFrames[i].update();
            skillAssignIcons[i].layout();
            skillDescriptions[i].layout();
            hideActor(statUnderlines[i]);
            hideActor(statValues[i]);
            hideActor(statLabels[i]);
            hideActor(skillFrames[i]);
            hideActor(skillAssignIcons[i]);
            hideActor(skillDescriptions[i]);
        }

        // Everything optional is hidden first, then shown again below based on created and
        // points. Without this step, widgets from the other mode would stay on screen.
        hideActor(levelLabel);
        hideActor(nameButton);
        hideActor(nameBackground);
        hideActor(countryButton);
        hideActor(profileSwitchButton);
        hideActor(randomizeButton);
        hideActor(createButton);
        hideActor(xpGhostBar);
        hideActor(xpFillBar);
        hideActor(rollbackButton);
        // Layers are rebuilt with the created flag, so the avatar matches the mode chosen below.
        avatar.refreshLayers(false, MainMenuScreen.selectedNinja.created, false, -1);
        if (MainMenuScreen.selectedNinja.isFemale()) {
            avatar.showNormalExpression();
        } else {
            avatar.showIntenseExpression();
        }

        // An empty name shows a localized placeholder between angle brackets instead.
        nameButton.label.withText(MainMenuScreen.selectedNinja.name.equals("") ? "< " + Localizer.get("xe_name") + " >" : MainMenuScreen.selectedNinja.name);
        // The flag comes from Hero.player.owner rather than from the ninja, so both profiles show
        // the same country.
        countryButton.setImage(CountryNames.countries[Hero.player.owner.flagId].flagImage());
        profileSwitchButton.setImage(GameAssets.getTexture(MainMenuScreen.selectedNinja.isFemale() ? "menu/female" : "menu/male"));
        // With points to spend the label shows the count in the POINTS colour, otherwise the level
        // in gold; the label itself is shown only for created ninjas.
        if (MainMenuScreen.selectedNinja.unallocatedPoints > 0) {
            levelLabel.withTextAndTint(Localizer.format("ninjaframe_points", String.valueOf(MainMenuScreen.selectedNinja.unallocatedPoints)), XColor.POINTS);
        } else {
            levelLabel.withTextAndTint(Localizer.get("generic_level") + " " + MainMenuScreen.selectedNinja.level, GameColor.GOLD);
        }

        // A ninja that is not created yet is still being made. Only the look choices, name, country
        // and profile switch are shown here.
        if (!MainMenuScreen.selectedNinja.created) {
            nameButton.active = true;
            showActor(nameBackground);
            showActor(avatar);
            showActor(nameButton);
            showActor(countryButton);
            showActor(profileSwitchButton);
            // Switching profile is only allowed while the opponent is not created either.
            if (!MainMenuScreen.selectedNinja.getOpponent().created) {
                profileSwitchButton.active = true;
                profileSwitchButton.setAlpha(1.0F);
            } else {
                profileSwitchButton.active = false;
                profileSwitchButton.setAlpha(0.3F);
            }

            showActor(randomizeButton);
            showActor(createButton);
            for(int i = FIRST; i <= CHOICE_LAST_RIGHT; ++i) {
                showActor(choiceFrames[i]);
                showActor(choiceValues[i]);
            }

            // The kinds passed to formatCode() match the choice indices: 0 skin, 1 hair back, 2
            // hair front, 3 hair colour, 4 eye colour, 5 voice.
            skinColorValue.withText(formatCode(MainMenuScreen.selectedNinja, 0, MainMenuScreen.selectedNinja.skinColor));
            hairColorValue.withText(formatCode(MainMenuScreen.selectedNinja, 3, MainMenuScreen.selectedNinja.hairColor));
            hairBackValue.withText(formatCode(MainMenuScreen.selectedNinja, 1, MainMenuScreen.selectedNinja.hairBack));
            hairFrontValue.withText(formatCode(MainMenuScreen.selectedNinja, 2, MainMenuScreen.selectedNinja.hairFront));
            eyeColorValue.withText(formatCode(MainMenuScreen.selectedNinja, 4, MainMenuScreen.selectedNinja.eyeColor));
            voiceValue.withText(formatCode(MainMenuScreen.selectedNinja, 5, MainMenuScreen.selectedNinja.voice.variant));
        } else {
            // Rollback is offered only while some skill still has pending upgrades that can be
            // undone.
            if (hasPendingSkills(MainMenuScreen.selectedNinja)) {
                showActor(rollbackButton);
            }

            // A created ninja shows skill rows while points remain and equipment slots once they
            // are spent; the stat rows and XP bar below are shown in both cases.
            if (MainMenuScreen.selectedNinja.unallocatedPoints > 0) {
                for(int i = FIRST; i <= STAT_LAST; ++i) {
                    showActor(skillAssignIcons[i]);
                    showActor(skillFrames[i]);
                    showActor(skillDescriptions[i]);
                    // An unmastered skill gets a grey icon and a SineWaveAction whose second
                    // argument is (4 - i) / 4, giving 1, 0.75, 0.5 and 0.25 for rows 0 to 3; a
                    // mastered one gets a highlighted icon and a green base colour.
                    if (!MainMenuScreen.selectedNinja.isMastered(i)) {
                        skillAssignIcons[i].setTint(GameColor.GRAY);
                        skillFrames[i].applyColor(GameColor.HIGHLIGHT, null);
                        skillFrames[i].addAction(new SineWaveAction(1003, (4 - i) / (float) 4, 2.0F, 0.2F, 0.5F));
                    } else {
                        skillAssignIcons[i].setTint(GameColor.HIGHLIGHT);
                        skillFrames[i].refreshState();
                        skillFrames[i].setBaseColor(GameColor.GREEN);
                    }

                    skillFrames[i].label.withText(Skill.getSkillName(i, true));
                    String effect;
                    // Effect keys follow the skill order power, accuracy, stamina, magic; any
                    // other index gives an empty description.
                    switch (i) {
                        case 0:
                            effect = Localizer.get("skill_power_effect1") + "\n" + Localizer.get("skill_power_effect2");
                            break;
                        case 1:
                            effect = Localizer.get("skill_accuracy_effect1") + "\n" + Localizer.get("skill_accuracy_effect2");
                            break;
                        case 2:
                            effect = Localizer.get("skill_stamina_effect1") + "\n" + Localizer.get("skill_stamina_effect2");
                            break;
                        case 3:
                            effect = Localizer.get("skill_magic_effect1") + "\n" + Localizer.get("skill_magic_effect2");
                            break;
                        default:
                            effect = "";
                    }
                    skillDescriptions[i].withText(effect);
                }
            } else {
                for(int i = FIRST; i <= 4; ++i) {
                    showActor(slotFrames[i]);
                    showActor(slotIcons[i]);
                    showActor(slotLabels[i]);
                    showActor(slotBorders[i]);
                    // An empty slot shows a gold caption, the icon icons/empty/empty plus the slot
                    // number, a highlighted border and a placeholder text; slot 2 uses its own
                    // key, the others a masculine or feminine none key.
                    if (MainMenuScreen.selectedNinja.equipment[slotIndex(i)] == null) {
                        slotFrames[i].label.setTint(GameColor.GOLD);
                        slotIcons[i].setTexture(GameAssets.getTexture("icons/empty/empty" + slotIndex(i)));
                        slotBorders[i].setTint(GameColor.HIGHLIGHT);
                        switch (slotIndex(i)) {
                            case 0:
                                slotLabels[i].withText(Localizer.get("xe_none_m"));
                                break;
                            case 1:
                                slotLabels[i].withText(Localizer.get("xe_none_f"));
                                break;
                            case 2:
                                slotLabels[i].withText(Localizer.get("ninjaframe_slot_default"));
                                break;
                            case 3:
                                slotLabels[i].withText(Localizer.get("xe_none_f"));
                                break;
                            case 4:
                                slotLabels[i].withText(Localizer.get("xe_none_m"));
                        }
                    } else {
                        // A filled slot tints caption and border with the item's rarity colour and
                        // shows its icon and stat text.
                        slotFrames[i].label.setTint(MainMenuScreen.selectedNinja.equipment[slotIndex(i)].getRarityColor());
                        slotIcons[i].setTexture(MainMenuScreen.selectedNinja.equipment[slotIndex(i)].getIcon());
                        slotBorders[i].setTint(MainMenuScreen.selectedNinja.equipment[slotIndex(i)].getRarityColor());
                        slotLabels[i].withText(MainMenuScreen.selectedNinja.equipment[slotIndex(i)].getStatText());
                    }
                }
            }

            for(int i = FIRST; i <= STAT_LAST; ++i) {
                // The stat rows are filled on every created-ninja refresh, so a skill click shows
                // its new value right away.
                statValues[i].withText(MainMenuScreen.selectedNinja.skills[i].describe());
                statLabels[i].withText(Skill.getSkillName(i, true));
            }

            for(int i = FIRST; i <= STAT_LAST; ++i) {
                showActor(statUnderlines[i]);
                showActor(statValues[i]);
                showActor(statLabels[i]);
            }

            showActor(xpGhostBar);
            showActor(xpFillBar);
            // Width is xp scaled to the 265-pixel row, so xp 400 gives 400 * 265 / 1000 = 106; at
            // level 90, or above 1000 xp, the bar is drawn full.
            if (MainMenuScreen.selectedNinja.level != 90 && MainMenuScreen.selectedNinja.xp <= 1000) {
                xpFillBar.setWidth(MainMenuScreen.selectedNinja.xp * 265 / 1000.0F);
            } else {
                xpFillBar.setWidth(265.0F);
            }

            // The name is locked once the ninja is created.
            nameButton.active = false;
            showActor(levelLabel);
        }
    }

    @Override
    public final void handleInput(Actor event) {
        // Each block compares the clicked actor by identity with its own widget, and the blocks
        // are checked one after another rather than as else-if.
        if (event == randomizeButton) {
            // The shared country is only rerolled while the opponent is not created, with the same
            // bounds 1 and 51 used by the country button.
            if (!MainMenuScreen.selectedNinja.getOpponent().created) {
                Hero.player.owner.flagId = RandomUtil.nextIntRange(1, 51);
            }

            // On desktop a name is also picked at random from the lineup country's list for the
            // ninja's gender, between index 0 and the list length minus 1.
            MainMenuScreen.selectedNinja.randomize();
            if (DebugInfo.isDesktop()) {
                if (MainMenuScreen.selectedNinja.isMale()) {
                    MainMenuScreen.selectedNinja.name = CountryNames.countries[MainMenuScreen.selectedNinja.lineup.flagId].maleNames[RandomUtil.nextIntRange(0, CountryNames.countries[MainMenuScreen.selectedNinja.lineup.flagId].maleNames.length - 1)];
                } else {
                    MainMenuScreen.selectedNinja.name = CountryNames.countries[MainMenuScreen.selectedNinja.lineup.flagId].femaleNames[RandomUtil.nextIntRange(0, CountryNames.countries[MainMenuScreen.selectedNinja.lineup.flagId].femaleNames.length - 1)];
                }
            }

            // applyChoice() reloads assets and refreshes; the flags are then cleared so a
            // randomized look is not reported as manual changes on save.
            applyChoice(randomizeButton.label, true, GameColor.GRAY);
            resetFlags();
        }

        if (event == createButton) {
            applyChoice(createButton.label, true, GameColor.GRAY);
            // With a name already confirmed the ninja is saved at once; otherwise the dialog opens
            // with finish true, so NameInputListener saves after a valid name.
            if (nameEntered) {
                saveCustomization();
            } else {
                openNameDialog(0, true);
            }
        }

        if (event == nameButton) {
            applyChoice(nameButton.label, true, NAME_BUTTON_COLOR);
            // finish is false here, so a valid name only updates the profile and refreshes.
            openNameDialog(0, false);
        }

        if (event == rollbackButton) {
            // Every pending upgrade is taken back: the skill loses the points and they return to
            // unallocated. For example upgrades 3 on a skill at 12 leaves it at 9 and adds 3
            // points, then upgrades is zeroed.
            for(int slot = FIRST; slot <= STAT_LAST; ++slot) {
                Skill skill = MainMenuScreen.selectedNinja.skills[slot];
                int spent = MainMenuScreen.selectedNinja.upgrades[slot];
                skill.values -= spent;
                MainMenuScreen.selectedNinja.unallocatedPoints += MainMenuScreen.selectedNinja.upgrades[slot];
                skillFrames[slot].refreshState();
                skillAssignIcons[slot].refreshState();
                MainMenuScreen.selectedNinja.upgrades[slot] = 0;
            }

            // Autosave stays off until a skill click spends the last point or saveCustomization()
            // runs.
            Game.progress.setAutoSave(false);
            MathUtil.playSound("shared/ui_option", 1.0F);
            refresh();
        }

        for(int slot = FIRST; slot <= 4; ++slot) {
            if (event == slotFrames[slot]) {
                // The row is converted to its equipment slot before the inventory category is set,
                // then panel 5 is shown.
                InventoryScreen.selectedCategory = slotIndex(slot);
                Equipment.compactGrid();
                ScreenTransition.showPanel(5, true, true);
            }
        }

        for(int slot = FIRST; slot <= STAT_LAST; ++slot) {
            if (event == skillFrames[slot]) {
                // A click with no points does nothing and ends input handling.
                if (MainMenuScreen.selectedNinja.unallocatedPoints <= 0) {
                    return;
                }

                // upgrades counts points spent since the last clear, which is what rollback
                // subtracts.
                MainMenuScreen.selectedNinja.upgrades[slot]++;
                highlightStat(GameColor.DIM, 2000, slot);
                MainMenuScreen.selectedNinja.skills[slot].values++;
                MainMenuScreen.selectedNinja.unallocatedPoints--;
                if (MainMenuScreen.selectedNinja.allPointsAllocated()) {
                    // The achievement needs every one of the four skills at 10 or more when
                    // allocation finishes.
                    if (MainMenuScreen.selectedNinja.powerSkill.values >= 10 && MainMenuScreen.selectedNinja.accuracySkill.values >= 10 && MainMenuScreen.selectedNinja.staminaSkill.values >= 10 && MainMenuScreen.selectedNinja.magicSkill.values >= 10) {
                        AchievementIds.equilibrium.unlock();
                    }

                    MathUtil.playSound("menu/ui_plus", 1.0F);
                } else {
                    MathUtil.playSound("shared/ui_option", 1.0F);
                }

                // refresh() runs first, since it rebuilds the frames; only then is this frame's
                // tween 1004 killed, its colour set to POINTS and tweened back to highlight or
                // green over 2000.
                refresh();
                skillFrames[slot].killTweens(1004);
                skillFrames[slot].setColor(XColor.POINTS);
                if (!MainMenuScreen.selectedNinja.isMastered(slot)) {
                    Tween.to(skillFrames[slot], 1004, 2000.0F).target(GameColor.HIGHLIGHT.r, GameColor.HIGHLIGHT.g, GameColor.HIGHLIGHT.b).start(Game.tweens);
                    skillAssignIcons[slot].setTint(GameColor.GRAY);
                } else {
                    Tween.to(skillFrames[slot], 1004, 2000.0F).target(GameColor.GREEN.r, GameColor.GREEN.g, GameColor.GREEN.b).start(Game.tweens);
                }

                // Finishing allocation re-enables the autosave that rollback turns off.
                if (MainMenuScreen.selectedNinja.allPointsAllocated()) {
                    Game.progress.setAutoSave(true);
                }
            }
        }

        if (event == profileSwitchButton) {
            // The opponent becomes the selected ninja; refresh() draws the new profile, then the
            // flags are cleared.
            MainMenuScreen.selectedNinja = MainMenuScreen.selectedNinja.getOpponent();
            refresh();
            resetFlags();
        }

        if (event == countryButton) {
            // Stepped through MathUtil.cycle with bounds 1 and 51.
            Hero.player.owner.flagId = MathUtil.cycle(Hero.player.owner.flagId, 1, 51);
            MathUtil.playSound("shared/ui_option", 1.0F);
            // Assets are reloaded for the new flag before textures are refreshed and the screen
            // redrawn.
            Hero.player.owner.preloadAssets(true, false);
            GameAssets.refreshTextures();
            refresh();
            countryChanged = true;
        }

        if (event == skinColorButton) {
            // Skin colour steps through MathUtil.cycle with bounds 1 and 5.
            MainMenuScreen.selectedNinja.skinColor = MathUtil.cycle(MainMenuScreen.selectedNinja.skinColor, 1, 5);
            applyChoice(skinColorButton.label, true, GameColor.WHITE);
            skinColorChanged = true;
        }

        if (event == hairColorButton) {
            // Hair colour's upper bound is the last index of the palette for the ninja's gender.
            int max = MainMenuScreen.selectedNinja.isFemale() ? FemaleNinja.hairPalette.length - 1 : MaleNinja.hairPalette.length - 1;
            MainMenuScreen.selectedNinja.hairColor = MathUtil.cycle(MainMenuScreen.selectedNinja.hairColor, 1, max);
            applyChoice(hairColorButton.label, true, GameColor.WHITE);
            hairColorChanged = true;
        }

        if (event == hairBackButton) {
            // Bounds depend on gender: 56 for female, 4 for male.
            int max = MainMenuScreen.selectedNinja.isFemale() ? 56 : 4;
            MainMenuScreen.selectedNinja.hairBack = MathUtil.cycle(MainMenuScreen.selectedNinja.hairBack, 1, max);
            applyChoice(hairBackButton.label, true, GameColor.WHITE);
            hairBackChanged = true;
        }

        if (event == hairFrontButton) {
            // Bounds depend on gender: 15 for female, 10 for male.
            int max = MainMenuScreen.selectedNinja.isFemale() ? 15 : 10;
            MainMenuScreen.selectedNinja.hairFront = MathUtil.cycle(MainMenuScreen.selectedNinja.hairFront, 1, max);
            applyChoice(hairFrontButton.label, true, GameColor.WHITE);
            hairFrontChanged = true;
        }

        if (event == eyeColorButton) {
            // Eye colour steps through bounds 1 and 7.
            MainMenuScreen.selectedNinja.eyeColor = MathUtil.cycle(MainMenuScreen.selectedNinja.eyeColor, 1, 7);
            // Each time the value lands on 1, glasses flips. formatCode shows this as the G or N
            // prefix.
            if (MainMenuScreen.selectedNinja.eyeColor == 1) {
                MainMenuScreen.selectedNinja.glasses = !MainMenuScreen.selectedNinja.glasses;
            }

            applyChoice(eyeColorButton.label, true, GameColor.WHITE);
            eyeColorChanged = true;
        }

        if (event == voiceButton) {
            // The upper bound is 2 for male and 4 for female; the click sound is skipped and the
            // new attack voice is played instead as a preview, next to a volume popup.
            MainMenuScreen.selectedNinja.voice.variant = MathUtil.cycle(MainMenuScreen.selectedNinja.voice.variant, 1, !MainMenuScreen.selectedNinja.isFemale() ? 2 : 4);
            applyChoice(voiceButton.label, false, GameColor.WHITE);
            new PopupIcon(GameAssets.getTexture("menu/volume"), null, (int) (voiceButton.getRight() - 40.0F - 5.0F), (int) voiceButton.getY() + 20 + 1, 40, 40, 500.0F, Quad.OUT, true, false, false);
            MathUtil.playSound(MainMenuScreen.selectedNinja.voice.getAttackVoice(), 1.0F);
            voiceChanged = true;
        }
    }

    /**
     * A GRAY tint is swapped for HIGHLIGHT; the value label takes the colour, then tweens to white
     * over duration. Killing tween 1004 first lets a repeated click restart the fade instead of
     * running two tweens.
     */
    public final void highlightStat(GameColor tint, int duration, int index) {
        GameColor resolved = tint == GameColor.GRAY ? GameColor.HIGHLIGHT : tint;
        statValues[index].setTint(resolved);
        statValues[index].killTweens(1004);
        Tween.to(statValues[index], 1004, (float)duration).target(1.0F, 1.0F, 1.0F).ease(Linear.INOUT).start(Game.tweens);
    }

    /**
     * Plays the click sound if requested, recolours the label, and rebuilds the look. Voice
     * changes pass true as the second preloadAssets argument. Unused assets are then released, and the
     * screen is refreshed.
     */
    private void applyChoice(TextLabel label, boolean play, GameColor tint) {
        if (play) {
            MathUtil.playSound("shared/ui_option", 1.0F);
        }

        MainMenuScreen.flashLabel(label, tint);
        Hero.player.owner.preloadAssets(true, label == voiceButton.label);
        GameAssets.refreshTextures();
        refresh();
    }

    /**
     * NameInputListener reads the selected ninja through this accessor.
     */
    public static NinjaActor getCurrentProfile() {
        return MainMenuScreen.selectedNinja;
    }

    /**
     * Kinds 0 and 1 show the same 2-to-10 rules text, kind 2 a suggestion. The initial text is a
     * random country name for kind 2, empty for kind 1 and the current name otherwise; it is also
     * handed to the listener as the name to compare against.
     */
    void openNameDialog(int kind, boolean finish) {
        String rules = null;
        switch (kind) {
            case 0:
                rules = Localizer.format("ninjaframe_customize_name_rules", 2, 10);
                break;
            case 1:
                rules = Localizer.format("ninjaframe_customize_name_rules", 2, 10);
                break;
            case 2:
                rules = Localizer.get("ninjaframe_customize_name_suggestion");
        }

        String initial;
        if (kind == 2) {
            CountryNames country = CountryNames.countries[MainMenuScreen.selectedNinja.lineup.flagId];
            if (MainMenuScreen.selectedNinja.isFemale()) {
                initial = country.femaleNames[RandomUtil.nextIntRange(0, country.femaleNames.length - 1)];
            } else {
                initial = country.maleNames[RandomUtil.nextIntRange(0, country.maleNames.length - 1)];
            }
        } else if (kind == 1) {
            initial = "";
        } else {
            initial = MainMenuScreen.selectedNinja.name;
        }

        RequestBuilder dialog = new RequestBuilder();
        dialog.title = Localizer.get("ninjaframe_customize_name");
        dialog.message = rules;
        dialog.setTextInput(initial, new NameInputListener(this, finish, initial)).setPositiveButton(Localizer.get("xe_confirm"), Action.DISCONNECT).setNegativeButton(Localizer.get("xe_cancel"), Action.DISCONNECT).submit();
        // On desktop the method does not wait for the listener: with finish true it saves at once,
        // otherwise it reapplies the name button choice.
        if (DebugInfo.isDesktop()) {
            if (finish) {
                saveCustomization();
            } else {
                applyChoice(nameButton.label, true, NAME_BUTTON_COLOR);
            }
        }

    }

    /**
     * Returns true if any of the four skills has pending upgrades; every index is checked even
     * after a match.
     */
    private static boolean hasPendingSkills(NinjaActor ninja) {
        boolean found = false;

        for(int i = FIRST; i <= STAT_LAST; ++i) {
            if (ninja.upgrades[i] > 0) {
                found = true;
            }
        }

        return found;
    }

    /**
     * Both ninjas' pending points are cleared, so rollback has nothing to undo on either.
     */
    public static void clearPendingSkills() {
        for(int i = FIRST; i <= STAT_LAST; ++i) {
            Hero.player.owner.male.upgrades[i] = 0;
            Hero.player.owner.female.upgrades[i] = 0;
        }

    }

    final void saveCustomization() {
        // Marking the ninja as created moves refresh() into the stats and equipment view.
        MainMenuScreen.selectedNinja.created = true;
        // A debug build never saves an empty name: it falls back to "Abc".
        if (DebugInfo.isDebug() && MainMenuScreen.selectedNinja.name.equals("")) {
            MainMenuScreen.selectedNinja.name = "Abc";
        }

        Game.progress.setAutoSave(true);
        NinjaActor ninja = MainMenuScreen.selectedNinja;
        // Each set flag sends one event in the customization category with the current value; the
        // country event carries no ninja tag, as the flag is read from the owner.
        if (countryChanged) {
            new EventBuilder("customization", "country").setValue(String.valueOf(Hero.player.owner.flagId)).send();
        }

        if (nameChanged) {
            new EventBuilder("customization", "name " + TelemetryUtil.tag(ninja)).setValue(ninja.name).send();
        }

        if (hairBackChanged) {
            new EventBuilder("customization", "hairback " + TelemetryUtil.tag(ninja)).setValue(String.valueOf(ninja.hairBack)).send();
        }

        if (hairFrontChanged) {
            new EventBuilder("customization", "hairfront " + TelemetryUtil.tag(ninja)).setValue(String.valueOf(ninja.hairFront)).send();
        }

        if (hairColorChanged) {
            new EventBuilder("customization", "haircolor " + TelemetryUtil.tag(ninja)).setValue(String.valueOf(ninja.hairColor)).send();
        }

        if (skinColorChanged) {
            new EventBuilder("customization", "skincolor " + TelemetryUtil.tag(ninja)).setValue(String.valueOf(ninja.skinColor)).send();
        }

        if (voiceChanged) {
            new EventBuilder("customization", "voice " + TelemetryUtil.tag(ninja)).setValue(String.valueOf(ninja.voice.variant)).send();
        }

        // One eye-colour change sends two events: "glasses", and the eye colour.
        if (eyeColorChanged) {
            new EventBuilder("customization", "glasses " + TelemetryUtil.tag(ninja)).setValue(String.valueOf(ninja.glasses)).send();
            new EventBuilder("customization", "eyecolor " + TelemetryUtil.tag(ninja)).setValue(String.valueOf(ninja.eyeColor)).send();
        }

        // The change flags are left as they are here; only resetFlags() clears them.
        ScreenTransition.showPanel(3, true, true);
    }

    /**
     * Every kind except 4 is the plain number, so skin 4 shows "4".
     */
    private static String formatCode(NinjaActor ninja, int kind, int value) {
        String code;
        switch (kind) {
            case 4:
                // Only kind 4 (eye colour) gets a prefix: G with glasses, N otherwise. For example,
                // glasses with value 3 gives "G3".
                code = (ninja.glasses ? "G" : "N") + value;
                break;
            default:
                code = String.valueOf(value);
        }

        return code;
    }
}
