/*
 * A scene2d Group whose bounds come from two corners. Its add, remove, show and hide methods all
 * go to addActor or removeActor, and needsRefresh is only set here, for the menu to read.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.obraren.xengine.graph.templates.XMenuScreen;

/**
 * Group of widgets placed in a rectangle given by its lower-left and upper-right corners.
 */
public class PanelGroup extends Group {
	/**
	 * The menu that shows this panel; set by MenuPanel, null for plain groups.
	 */
	public XMenuScreen screenSwitcher;
	/**
	 * Set by close(); the menu then refreshes its current panel on the next update.
	 */
	public boolean needsRefresh = false;

	public PanelGroup(int left, int bottom, int right, int top) {
		// Width and height are the corner differences: (10, 20, 110, 70) gives position 10,20 and
		// size 100 by 50.
		this.setBounds(left, bottom, right - left, top - bottom);
	}

	public final void add(Actor actor) {
		this.addActor(actor);
	}

	public final void addElement(Actor actor) {
		this.addActor(actor);
	}

	public final void remove(Actor actor) {
		this.removeActor(actor);
	}

	/**
	 * Adds the actor unless it is already shown here, so widgets built once can be shown on every
	 * refresh.
	 */
	public final void showActor(Actor actor) {
		// An actor held by another group is moved here by addActor, while one already here is left
		// in place.
		if (actor.getParent() != this) {
			this.addActor(actor);
		}
	}

	public final void hideActor(Actor actor) {
		this.removeActor(actor);
	}

	/**
	 * Called before the game hands over to another view or exits: the panel's state is shown anew.
	 */
	public final void close() {
		this.needsRefresh = true;
	}

	public final void onExit() {
		this.close();
	}
}
