/*
 * Builds a menu screen from subclass hooks. The constructor lets setupLayout fill menuArea, and
 * load calls create, opens the first panel and then calls onShow. Panels are kept in a map by id,
 * and only the current one is on the stage; showPanel swaps them, with an optional slide, and
 * calls onPanelChanged. Buttons are kept in a list by id and sized to the column right of the menu
 * area, and showButtons stacks a chosen set of them.
 */
package com.obraren.xengine.graph.templates;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.XScreen.XRatio;

import unnamed.GameColor;
import unnamed.CounterLabel;
import unnamed.Game;
import unnamed.LayoutInfo;
import unnamed.MathUtil;
import unnamed.MenuPanel;
import unnamed.PanelPathLogAction;
import unnamed.TextureSprite;

/**
 * Menu screen: panels shown one at a time in the menu area, and a column of buttons on its right.
 */
public abstract class XMenuScreen extends XScreen {

	/** Panel to open first; below 0 the subclass picks it in getInitialPanel(). */
	public static int initialScreen = -1;

	/** The panel area (bounds), its margins, switch sound (caption), slide time in ms (style) and colours. */
	public LayoutInfo menuArea = new LayoutInfo();
	public TextureSprite background;
	/** Buttons by id; ids never set stay null. */
	public Array<CounterLabel> buttons = new Array<CounterLabel>();
	public MenuPanel currentPanel;
	/** Set once the menu has been built and shown. */
	public boolean shown = false;

	private final IntMap<MenuPanel> panels = new IntMap<MenuPanel>();
	private final Array<CounterLabel> shownButtons = new Array<CounterLabel>();

	public XMenuScreen() {
		super(XRatio.Borders, XRatio.Stretched);
		// setupLayout runs inside this constructor, before a subclass's own field initialisers and
		// constructor body, so it must not rely on them; menuArea is already set by then.
		setupLayout(this.menuArea);
	}

	/** Fills in the menu area; panels are built inside it. */
	public abstract void setupLayout(LayoutInfo properties);

	/** Adds the panels and buttons. */
	public abstract void create();

	public abstract int getInitialPanel();

	public abstract void onShow();

	public abstract void onBack();

	public abstract boolean onKeyDown(int key);

	/** Input on the menu's own actors; the current panel gets it afterwards. */
	public abstract void handleInput(Actor actor);

	public abstract void onPanelChanged(int id);

	public void addPanel(final int id, final int column, final MenuPanel panel) {
		// Setting index and column here keeps them in step with the map key; a second panel added
		// under the same id replaces the first.
		panel.index = id;
		panel.columnIndex = column;
		this.panels.put(id, panel);
	}

	public MenuPanel getPanel(final int id) {
		return this.panels.get(id);
	}

	/**
	 * Replaces the current panel with panel id. Animated, the new panel slides in from above, or from
	 * below when reverse, while the old one slides out the other way.
	 */
	public void showPanel(final int id, final boolean reverse, final boolean animated) {
		final MenuPanel panel = this.panels.get(id);
		final MenuPanel previous = this.currentPanel;
		final float restY = this.menuArea.bounds.y;
		// With reverse false, the new panel starts one area height above its rest position and the
		// old one ends one height below it; reverse swaps the signs. For example, bounds y 100 and
		// height 500 start the new panel at 600 and send the old one to -400.
		final float distance = reverse ? -this.menuArea.bounds.height : this.menuArea.bounds.height;
		// style is in milliseconds, so 300 gives a 0.3 second slide.
		final float duration = this.menuArea.style / 1000f;

		if (previous != null && previous != panel) {
			previous.clearActions();
			if (animated) {
				previous.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
						com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(previous.getX(), restY - distance, duration),
						com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor()));
			} else {
				this.stageLayer.removeActor(previous);
			}
		}

		this.currentPanel = panel;
		// Showing the panel that is already current adds nothing and starts no slide; the panel is
		// only put back at rest when not animated, and refreshed.
		if (previous != panel) {
			// a panel still sliding out is taken back
			panel.clearActions();
			this.stageLayer.addActor(panel);
			if (animated) {
				panel.setY(restY + distance);
				panel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(panel.getX(), restY, duration));
			}
		}
		if (!animated)
			panel.setY(restY);

		panel.refresh();
		if (animated && this.menuArea.caption != null)
			MathUtil.playSound(this.menuArea.caption, 1);
		onPanelChanged(id);

		// the visit is logged only if the player is still on this button a second later
		Game.schedule(1f, true, new PanelPathLogAction(this, panel.columnIndex));
	}

	public void setButtonText(final int id, final String text, final String font) {
		setButtonTextOffset(id, text, font, this.menuArea.marginLeft, 0);
	}

	/** Creates button id with its text placed offsetX, offsetY inside it. */
	public void setButtonTextOffset(final int id, final String text, final String font, final int offsetX, final int offsetY) {
		// Buttons start at the right edge of the menu area and reach to marginRight. For example,
		// design width 1280, bounds x 100, width 800 and margin 20 give x 900 and width 360.
		final int x = (int) (this.menuArea.bounds.x + this.menuArea.bounds.width);
		final int width = XScreen.designWidth - x - this.menuArea.marginRight;
		// The list is padded with nulls so that any id can be set, even one past the end.
		while (this.buttons.size <= id)
			this.buttons.add(null);
		final CounterLabel button = new CounterLabel(text, font, width, 0, offsetX, offsetY);
		button.setX(x);
		this.buttons.set(id, button);
	}

	public CounterLabel getButton(final int id) {
		return this.buttons.get(id);
	}

	/** Shows the given buttons top to bottom, sharing the height between the margins. */
	public void showButtons(final int... ids) {
		for (final CounterLabel button : this.shownButtons)
			button.remove();
		this.shownButtons.clear();

		final int top = XScreen.designHeight - this.menuArea.marginTop;
		// Integer division shares out the height. For example, top 700 and marginBottom 40 over
		// three buttons give 220 each, at y 480, 260 and 40. An empty ids list divides by zero and
		// throws ArithmeticException.
		final int height = (top - this.menuArea.marginBottom) / ids.length;
		for (int i = 0; i < ids.length; i++) {
			final CounterLabel button = this.buttons.get(ids[i]);
			button.setHeight(height);
			button.setY(top - (i + 1) * height);
			addActor(button);
			this.shownButtons.add(button);
		}
	}

	/** Tints the label of button id with the border colour, and the other shown buttons' labels plain. */
	public void highlightButton(final int id) {
		for (int i = 0; i < this.buttons.size; i++) {
			final CounterLabel button = this.buttons.get(i);
			// Containment is by identity and limits tinting to buttons now on screen; hidden
			// buttons keep their last tint.
			if (button != null && button.label != null && this.shownButtons.contains(button, true))
				button.label.setTint(i == id ? this.menuArea.borderColor : GameColor.DEFAULT);
		}
	}

	@Override
	public void load() {
		// create must run first, because the first panel has to be in the map before showPanel
		// looks it up.
		create();
		showPanel(XMenuScreen.initialScreen >= 0 ? XMenuScreen.initialScreen : getInitialPanel(), false, false);
		this.shown = true;
		onShow();
	}

	@Override
	public void update(final float timeDelta) {
		if (this.currentPanel != null && this.currentPanel.needsRefresh)
			this.currentPanel.refresh();
	}

	@Override
	public void onInput(final Actor event) {
		handleInput(event);
		if (this.currentPanel != null && !this.currentPanel.locked)
			this.currentPanel.handleInput(event);
	}

	@Override
	public boolean onKeyPressed(final int key) {
		return onKeyDown(key);
	}

	@Override
	public void onBackKey() {
		onBack();
	}

	@Override
	public String[] getNames() {
		if (this.currentPanel == null)
			return new String[] { "menuscreen" };
		return new String[] { "menuscreen", this.currentPanel.getTitle() };
	}
}
