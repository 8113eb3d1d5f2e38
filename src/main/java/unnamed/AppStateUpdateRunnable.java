package unnamed;

import com.obraren.xengine.android.XMainActivity;

final class AppStateUpdateRunnable
    implements Runnable
{

    private final int stateKey;

    AppStateUpdateRunnable(int i)
    {
        stateKey = i;
    }

    @Override
    public final void run()
    {
        // stateKey is passed unchanged as the argument to createAutoMatchRoom.
        XMainActivity.instance.signInHelper.createAutoMatchRoom(stateKey);
    }
}
