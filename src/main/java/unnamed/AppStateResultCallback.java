package unnamed;

import com.google.android.gms.appstate.AppStateManager$StateConflictResult;
import com.google.android.gms.appstate.AppStateManager$StateLoadedResult;
import com.google.android.gms.appstate.AppStateManager$StateResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.obraren.xengine.android.XMainActivity;

/**
 * Routes an app-state result to the sign-in helper, according to which part of the result is
 * present.
 */
final class AppStateResultCallback
    implements ResultCallback
{

    @Override
    public final void a(Result result)
    {
        AppStateManager$StateResult stateresult = (AppStateManager$StateResult)result;
        AppStateManager$StateLoadedResult stateloadedresult = stateresult.b();
        AppStateManager$StateConflictResult stateconflictresult = stateresult.c();
        // A loaded state wins: if both b() and c() are non-null, only onStateLoaded runs. If both
        // are null, nothing happens.
        if (stateloadedresult != null)
        {
            XMainActivity.instance.signInHelper.onStateLoaded(stateloadedresult);
            return;
        }
        if (stateconflictresult != null)
        {
            XMainActivity.instance.signInHelper.onStateConflict(stateconflictresult);
        }
    }
}
