/*
 * Builds and shows a modal AlertDialog from a RequestBuilder. It adds a scrolling message, a text
 * field, radio choices and a checkbox only for the parts the request sets. All widgets are created
 * up front, and the same instances go to every button, key and dismiss listener, which read them
 * back when the dialog closes and report through the PlatformBridge. Text passes through
 * Html.fromHtml after newlines become <br>, and these rewritten strings are written back into the
 * request. run touches views, so it must execute on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obraren.xengine.android.XMainActivity;
import com.obraren.xengine.android.system.XAndroidResolver$3$1;
import com.obraren.xengine.android.system.XAndroidResolver$3$2;
import com.obraren.xengine.android.system.XAndroidResolver$3$3;

public final class AlertDialogRunnable
    implements Runnable
{

    /**
     * Exposed to the listener classes only through getPlatform.
     */
    private PlatformBridge platform;
    /**
     * Shared with the listeners and changed in place by run: the message, choices, checkbox text
     * and button labels are replaced by their <br> forms.
     */
    private final RequestBuilder dialogRequest;

    AlertDialogRunnable(PlatformBridge platformBridge, RequestBuilder request)
    {
        platform = platformBridge;
        dialogRequest = request;
    }

    /**
     * Lets the listener classes reach the platform so they can call submitDialogInput.
     */
    public static PlatformBridge getPlatform(AlertDialogRunnable runnable)
    {
        return runnable.platform;
    }

    @Override
    public final void run()
    {
        // Every view is built on XMainActivity.instance, so an activity instance must exist when
        // this runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(XMainActivity.instance);
        // setTextSize takes scaled pixels and setPadding takes raw pixels, which are TextView's
        // default units.
        TextView messageView = new TextView(XMainActivity.instance);
        messageView.setTextSize(17F);
        messageView.setPadding(10, 10, 10, 10);
        EditText edittext = new EditText(XMainActivity.instance);
        CheckBox checkbox = new CheckBox(XMainActivity.instance);
        LinearLayout linearlayout = new LinearLayout(XMainActivity.instance);
        linearlayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        linearlayout.setHorizontalScrollBarEnabled(false);
        RadioGroup radiogroup = new RadioGroup(XMainActivity.instance);
        if (dialogRequest.title != null)
        {
            builder.setTitle(Html.fromHtml(dialogRequest.title));
        }
        if (dialogRequest.message != null)
        {
            // Html.fromHtml treats a newline as plain whitespace, so line breaks become <br>
            // before parsing. A second run finds no newlines left and changes nothing.
            dialogRequest.message = dialogRequest.message.replace("\n", "<br>");
            messageView.setText(Html.fromHtml(dialogRequest.message));
            ScrollView scrollview = new ScrollView(XMainActivity.instance);
            scrollview.addView(messageView);
            // The bar sits at the edge and does not fade, so long messages show that they scroll.
            scrollview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            scrollview.setVerticalScrollBarEnabled(true);
            scrollview.setHorizontalScrollBarEnabled(false);
            scrollview.setScrollbarFadingEnabled(false);
            linearlayout.addView(scrollview);
        }
        if (dialogRequest.inputCallback != null)
        {
            // The text field is shown only when inputCallback is set. It is prefilled with
            // inputText, and the whole text is selected on focus so typing replaces it.
            edittext.setText(dialogRequest.inputText);
            linearlayout.addView(edittext);
            edittext.setSelectAllOnFocus(true);
        }
        if (dialogRequest.choiceCallback != null)
        {
            radiogroup.setOrientation(LinearLayout.VERTICAL);
            // choices must be non-null whenever choiceCallback is set. Each button's id is its
            // index, so the group's checked id equals the chosen index; for example, three choices
            // give ids 0, 1 and 2.
            RadioButton[] buttons = new RadioButton[dialogRequest.choices.length];
            for (int i = 0; i <= dialogRequest.choices.length - 1; i++)
            {
                dialogRequest.choices[i] = dialogRequest.choices[i].replace("\n", "<br>");
                buttons[i] = new RadioButton(XMainActivity.instance);
                buttons[i].setText(Html.fromHtml(dialogRequest.choices[i]));
                buttons[i].setId(i);
                radiogroup.addView(buttons[i]);
            }

            // This is true only when there is at least one choice, and the first choice is then
            // preselected. With zero choices, an empty group is added.
            if (0 <= dialogRequest.choices.length - 1)
            {
                buttons[0].setChecked(true);
            }
            linearlayout.addView(radiogroup);
        }
        if (dialogRequest.checkboxCallback != null)
        {
            // checkboxText must be non-null whenever checkboxCallback is set. The checkbox always
            // starts unchecked.
            dialogRequest.checkboxText = dialogRequest.checkboxText.replace("\n", "<br>");
            checkbox.setText(Html.fromHtml(dialogRequest.checkboxText));
            checkbox.setChecked(false);
            linearlayout.addView(checkbox);
        }
        if (dialogRequest.positiveButton != null)
        {
            dialogRequest.positiveButton = dialogRequest.positiveButton.replace("\n", "<br>");
            // Every button listener gets the same widgets.
            builder.setPositiveButton(Html.fromHtml(dialogRequest.positiveButton), new XAndroidResolver$3$1(this, dialogRequest, checkbox, edittext, radiogroup));
        }
        if (dialogRequest.neutralButton != null)
        {
            dialogRequest.neutralButton = dialogRequest.neutralButton.replace("\n", "<br>");
            builder.setNeutralButton(Html.fromHtml(dialogRequest.neutralButton), new XAndroidResolver$3$2(this, dialogRequest, checkbox, edittext, radiogroup));
        }
        if (dialogRequest.negativeButton != null)
        {
            dialogRequest.negativeButton = dialogRequest.negativeButton.replace("\n", "<br>");
            builder.setNegativeButton(Html.fromHtml(dialogRequest.negativeButton), new XAndroidResolver$3$3(this, dialogRequest, checkbox, edittext, radiogroup));
        }
        builder.setCancelable(false);
        // Every dialog gets the key listener, so the back key reports button -1 even when the
        // dialog is cancelable.
        builder.setOnKeyListener(new AlertKeyListener(this, dialogRequest, checkbox, edittext, radiogroup));
        // A dialog without any button can be dismissed freely
        if (dialogRequest.positiveButton == null && dialogRequest.neutralButton == null && dialogRequest.negativeButton == null)
        {
            builder.setCancelable(true);
        }
        // This replaces the LinearLayout.LayoutParams set earlier; both ask for wrap-content in
        // each direction.
        linearlayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        builder.setView(linearlayout);
        builder.create();
        builder.show().setOnDismissListener(new AlertDismissListener(dialogRequest, edittext));
    }
}
