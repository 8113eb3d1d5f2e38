/*
 * Cancelling the activity's error dialog dismisses it and then calls exitGame, which exits the
 * application instead of restarting it.
 */
package unnamed;

import android.content.DialogInterface;

import com.obraren.xengine.android.XMainActivity;

public final class CancelDialogListener implements DialogInterface.OnCancelListener
{
    private XMainActivity activity;

    public CancelDialogListener( XMainActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onCancel( DialogInterface dialog )
    {
        XMainActivity.getErrorDialog(activity).dismiss();

        GameManager.exitGame();
    }
}
