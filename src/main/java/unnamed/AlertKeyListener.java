package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

/**
 * Gives the Back key the same path as a button: dismiss, then submit.
 */
final class AlertKeyListener
    implements DialogInterface.OnKeyListener
{

    private AlertDialogRunnable dialog;
    private final RequestBuilder request;
    private final CheckBox box;
    private final EditText input;
    private final RadioGroup group;

    AlertKeyListener(AlertDialogRunnable androidresolver, RequestBuilder requestbuilder, CheckBox checkbox, EditText edittext, RadioGroup radiogroup)
    {
        dialog = androidresolver;
        request = requestbuilder;
        box = checkbox;
        input = edittext;
        group = radiogroup;
    }

    @Override
    public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
    {
        // Back key pressed down
        if (i == 4 && keyevent.getAction() == 0)
        {
            // The dialog is dismissed before the input is submitted. -1 marks the Back path to
            // submitDialogInput.
            dialoginterface.dismiss();
            AlertDialogRunnable.getHolder(dialog).submitDialogInput(request, -1, box, input, group);
            // Only the down event is consumed. The matching up event falls through and returns
            // false.
            return true;
        } else
        {
            return false;
        }
    }
}
