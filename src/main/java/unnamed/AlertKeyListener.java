/*
 * Treats a back-key press on the request dialog as a close with no button, and reports the
 * widgets' state to the PlatformBridge.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

final class AlertKeyListener
    implements DialogInterface.OnKeyListener
{

    private AlertDialogRunnable dialogRunnable;
    private final RequestBuilder request;
    private final CheckBox box;
    private final EditText input;
    private final RadioGroup group;

    AlertKeyListener(AlertDialogRunnable runnable, RequestBuilder dialogRequest, CheckBox checkbox, EditText inputField, RadioGroup choiceGroup)
    {
        dialogRunnable = runnable;
        request = dialogRequest;
        box = checkbox;
        input = inputField;
        group = choiceGroup;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // Back key pressed down
        if (keyCode == 4 && event.getAction() == 0)
        {
            dialog.dismiss();
            // Dismisses first, then reports button index -1 with the same checkbox, text field and
            // radio group that the buttons receive.
            AlertDialogRunnable.getPlatform(dialogRunnable).submitDialogInput(request, -1, box, input, group);
            // Returning true consumes the key, so the dialog's own back handling does not run. The
            // key-up and every other key return false.
            return true;
        } else
        {
            return false;
        }
    }
}
