/*
 * Routes an app-state load result to the sign-in helper, either as loaded state or as a conflict
 * to resolve.
 */
package unnamed;

import com.google.android.gms.appstate.AppStateManager.StateConflictResult;
import com.google.android.gms.appstate.AppStateManager.StateLoadedResult;
import com.google.android.gms.appstate.AppStateManager.StateResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.obraren.xengine.android.XMainActivity;

final class AppStateResultCallback
    implements ResultCallback
{

    @Override
    public final void onResult(Result result)
    {
        // Any Result that is not a StateResult makes this cast throw ClassCastException.
        StateResult stateresult = (StateResult)result;
        StateLoadedResult stateloadedresult = stateresult.getLoadedResult();
        StateConflictResult stateconflictresult = stateresult.getConflictResult();
        // A loaded state wins: if both results are non-null, only onStateLoaded runs. If both
        // are null, nothing happens.
        if (stateloadedresult != null)
        {
            XMainActivity.instance.signInHelper.onStateLoaded(stateloadedresult);
            return;
        }
        if (stateconflictresult != null)
        {
            // The conflict result is passed on whole, so the helper receives both the local and
            // the server data to choose between.
            XMainActivity.instance.signInHelper.onStateConflict(stateconflictresult);
        }
    }
}
