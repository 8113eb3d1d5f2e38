/*
 * Signs the player out through the activity's sign-in helper.
 */
package unnamed;

import com.obraren.xengine.android.XMainActivity;

final class SignOutRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        XMainActivity.instance.signInHelper.signOut();
    }
}
