/*
 * Confirm action for deleting a ninja: resets that ninja, then has the team screen rebuild so the
 * change shows.
 */
package unnamed;

final class DeleteConfirmAction extends Action
{
	private TeamScreen screen;
	private final NinjaActor ninja;

	DeleteConfirmAction(TeamScreen screen, NinjaActor ninja)
	{
		this.screen = screen;
		this.ninja = ninja;
	}

	@Override public final void run()
	{
		this.ninja.reset();
		screen.refresh();
	}
}
