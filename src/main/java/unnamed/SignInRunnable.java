/*
 * Starts a user-requested sign-in through the activity's sign-in helper.
 */
package unnamed;

import com.obraren.xengine.android.XMainActivity;

final class SignInRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        XMainActivity.instance.signInHelper.beginUserInitiatedSignIn();
    }
}
