/*
 * Routes arena touches to Hero.player: touchDown ignores input during a flash cooldown, starts a
 * round when a special is available, or in match state 3 claims a free pointer and aims.
 * touchDragged forwards that pointer's deltas with y negated, and touchUp frees it, −1 meaning no
 * pointer.
 */
package unnamed;

final class TouchInputHandler extends TouchListener
{
	@Override
	public final boolean touchDown(float x, float y, int pointer)
	{
		if (PlayerTactic.flashCooldown > 0) return true;
		
		if (DuelScreen.match != null)
		{
			if (Hero.player.canUseSpecial())
			{
				Hero.player.touchPointer = pointer;
				DuelScreen.beginRound();
			}
			else if (DuelScreen.match.state == 3
				&& Hero.player.touchPointer == -1)
			{
				Hero.player.touchPointer = pointer;
				Hero.player.aimAt(x, y);
			}
		}
		return true;
	}
	
	@Override
	public final void touchDragged(int pointer)
	{
		if (pointer == Hero.player.touchPointer
			&& !Hero.player.canUseSpecial())
		{
			Hero.player.dragTo(Game.input.getDeltaX(pointer), -Game.input.getDeltaY(pointer));
		}
	}
	
	@Override
	public final void touchUp(int pointer)
	{
		if (Hero.player.touchPointer == pointer) Hero.player.touchPointer = -1;
		
		if (pointer != Hero.player.touchPointer)
		{
		}
	}
}
