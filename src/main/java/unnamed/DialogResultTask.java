package unnamed;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

/**
 * Handles a dialog button press. It first passes the pressed id and the dialog's current widget
 * state to each result callback the owner has set, then runs the action that matches the button.
 */
final class DialogResultTask implements Runnable {
    private final RequestBuilder owner;
    private final int buttonId;
    private final EditText input;
    private final CheckBox checkBox;
    private final RadioGroup radioGroup;

    DialogResultTask(RequestBuilder owner, int buttonId, EditText input, CheckBox checkBox, RadioGroup radioGroup) {
        this.owner = owner;
        this.buttonId = buttonId;
        this.input = input;
        this.checkBox = checkBox;
        this.radioGroup = radioGroup;
    }

    @Override
    public final void run() {
        // Every set callback is called before any action, and it receives the raw id, including
        // -1.
        if (this.owner.inputCallback != null) {
            this.owner.inputCallback.onResult(this.buttonId, this.input.getText().toString());
        }
        if (this.owner.checkboxCallback != null) {
            this.owner.checkboxCallback.onCheck(this.buttonId, this.checkBox.isChecked());
        }
        if (this.owner.choiceCallback != null) {
            this.owner.choiceCallback.onChoice(buttonId, this.radioGroup.getCheckedRadioButtonId());
        }
        // Ids map as -1 back, 0 negative, 1 neutral and 2 positive. Any other id, or a missing
        // action, runs nothing after the callbacks.
        switch(this.buttonId) {
            case -1:
                // Falls back to the first available action.
                if (this.owner.backAction != null) {
                    this.owner.backAction.run();
                } else if (this.owner.negativeAction != null) {
                    this.owner.negativeAction.run();
                } else if (this.owner.neutralAction != null) {
                    this.owner.neutralAction.run();
                } else if (this.owner.positiveAction != null) {
                    this.owner.positiveAction.run();
                }
                break;
            case 0:
                if (this.owner.negativeAction != null) {
                    this.owner.negativeAction.run();
                }
                break;
            case 1:
                if (this.owner.neutralAction != null) {
                    this.owner.neutralAction.run();
                }
                break;
            case 2:
                if (this.owner.positiveAction != null) {
                    this.owner.positiveAction.run();
                }
        }
    }
}
