/*
 * Handles request 2 only: a payload of 0 or 1 sets PracticePacing's mode and level to that value.
 */
package unnamed;

final class PracticeModeListener extends ValueCallback
{
	@Override public final void onResult(int request, Object payload)
	{
		if (request == 2)
		{
			if (payload.equals(0))
			{
				PracticePacing.mode = 0;
				PracticePacing.setLevel(0);
			}
			if (payload.equals(1))
			{
				PracticePacing.mode = 1;
				PracticePacing.setLevel(1);
			}
		}
	}
}
