/*
 * Clears the selected state of the dialog's text field when the dialog closes.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

final class AlertDismissListener
    implements DialogInterface.OnDismissListener
{

    private final EditText input;
    private final RequestBuilder request;

    AlertDismissListener(RequestBuilder dialogRequest, EditText inputField)
    {
        request = dialogRequest;
        input = inputField;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        // The field is in the layout only when inputCallback is set, so other dialogs skip this
        // step.
        if (request.inputCallback != null)
        {
            input.setSelected(false);
        }
    }
}
