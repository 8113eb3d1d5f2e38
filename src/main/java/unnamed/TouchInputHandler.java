package unnamed;

final class TouchInputHandler extends InputAdapter2
{
	@Override
	public final boolean touchDown(float x, float y, int pointer)
	{
		// While the flash cooldown runs, touches are swallowed without doing anything.
		if (PlayerTactic.flashCooldown > 0) return true;
		
		if (DuelScreen.match != null)
		{
			if (Hero.baseForm.canUseSpecial())
			{
				// touchPointer records which finger owns the hero; -1 means no finger does.
				Hero.baseForm.touchPointer = pointer;
				DuelScreen.beginRound();
			}
			else if (DuelScreen.match.state == 3
				&& Hero.baseForm.touchPointer == -1)
			{
				// In stage 3 a finger can take the hero only when no other finger holds it.
				Hero.baseForm.touchPointer = pointer;
				Hero.baseForm.aimAt(x, y);
			}
		}
		return true;
	}
	
	@Override
	public final void touchDragged(int pointer)
	{
		if (pointer == Hero.baseForm.touchPointer
			&& !Hero.baseForm.canUseSpecial())
		{
			// Only the owning finger drags. Screen y is negated before being passed on.
			Hero.baseForm.dragTo(Game.input.getDeltaX(pointer), -Game.input.getDeltaY(pointer));
		}
	}
	
	@Override
	public final void touchUp(int pointer)
	{
		// Lifting the owning finger frees the hero for the next touch.
		if (Hero.baseForm.touchPointer == pointer) Hero.baseForm.touchPointer = -1;
		
		if (pointer != Hero.baseForm.touchPointer)
		{
		}
	}
}
