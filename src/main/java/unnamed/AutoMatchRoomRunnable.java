/*
 * Holds a match variant and, when run, asks XMainActivity's sign-in helper to create an auto-match
 * room with it.
 */
package unnamed;

import com.obraren.xengine.android.XMainActivity;

final class AutoMatchRoomRunnable
    implements Runnable
{

    private final int variant;

    AutoMatchRoomRunnable(int variant)
    {
        this.variant = variant;
    }

    @Override
    public final void run()
    {
        XMainActivity.instance.signInHelper.createAutoMatchRoom(variant);
    }
}
