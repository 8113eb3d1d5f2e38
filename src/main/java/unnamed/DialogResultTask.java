package unnamed;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

/**
 * Reports a dialog button press to the owner's registered callbacks, then runs the action bound to
 * that button.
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
        // Every non-null callback fires, and all of them fire before any button action; input,
        // checkBox and radioGroup must be non-null whenever their callback is set.
        if (this.owner.actionCallback != null) {
            this.owner.actionCallback.onResult(this.buttonId, this.input.getText().toString());
        }
        if (this.owner.cancelCallback != null) {
            this.owner.cancelCallback.onCheck(this.buttonId, this.checkBox.isChecked());
        }
        if (this.owner.choiceCallback != null) {
            this.owner.choiceCallback.onChoice(buttonId, this.radioGroup.getCheckedRadioButtonId());
        }
        // Button ids other than -1, 0, 1 and 2 run no action.
        switch(this.buttonId) {
            case -1:
                // Falls back to the first available action.
                if (this.owner.closeIcon != null) {
                    this.owner.closeIcon.run();
                } else if (this.owner.bodyIcon != null) {
                    this.owner.bodyIcon.run();
                } else if (this.owner.subtitleIcon != null) {
                    this.owner.subtitleIcon.run();
                } else if (this.owner.titleIcon != null) {
                    this.owner.titleIcon.run();
                }
                break;
            case 0:
                if (this.owner.bodyIcon != null) {
                    this.owner.bodyIcon.run();
                }
                break;
            case 1:
                if (this.owner.subtitleIcon != null) {
                    this.owner.subtitleIcon.run();
                }
                break;
            case 2:
                if (this.owner.titleIcon != null) {
                    this.owner.titleIcon.run();
                }
        }
    }
}
