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

/**
 * Builds and shows a dialog from a RequestBuilder: an optional title, a scrolling message, a text
 * field, radio choices, a checkbox, and up to three buttons.
 */
public final class AlertDialogRunnable
    implements Runnable
{

    private PlatformBridge platform;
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
        // Every widget is created even when unused. Only those whose request field is set are
        // added, but all of them are passed to the listeners.
        AlertDialog.Builder builder = new AlertDialog.Builder(XMainActivity.instance);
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
        if (dialogRequest.adUnit != null)
        {
            builder.setTitle(Html.fromHtml(dialogRequest.adUnit));
        }
        if (dialogRequest.label != null)
        {
            // Html.fromHtml turns "\n" into a space, so line breaks become <br> first. The
            // converted text is written back into the request.
            dialogRequest.label = dialogRequest.label.replace("\n", "<br>");
            messageView.setText(Html.fromHtml(dialogRequest.label));
            ScrollView scrollview = new ScrollView(XMainActivity.instance);
            scrollview.addView(messageView);
            // The bar sits at the edge and does not fade, so long messages show that they scroll.
            scrollview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            scrollview.setVerticalScrollBarEnabled(true);
            scrollview.setHorizontalScrollBarEnabled(false);
            scrollview.setScrollbarFadingEnabled(false);
            linearlayout.addView(scrollview);
        }
        if (dialogRequest.actionCallback != null)
        {
            // The text field is shown only when actionCallback is set. It is prefilled with
            // actionName, and the whole text is selected on focus so typing replaces it.
            edittext.setText(dialogRequest.actionName);
            linearlayout.addView(edittext);
            edittext.setSelectAllOnFocus(true);
        }
        if (dialogRequest.choiceCallback != null)
        {
            radiogroup.setOrientation(LinearLayout.VERTICAL);
            // choices must be non-null whenever choiceCallback is set.
            RadioButton[] buttons = new RadioButton[dialogRequest.choices.length];
            for (int i = 0; i <= dialogRequest.choices.length - 1; i++)
            {
                dialogRequest.choices[i] = dialogRequest.choices[i].replace("\n", "<br>");
                buttons[i] = new RadioButton(XMainActivity.instance);
                buttons[i].setText(Html.fromHtml(dialogRequest.choices[i]));
                // Each button's id is its index, so the checked id equals the choice index.
                buttons[i].setId(i);
                radiogroup.addView(buttons[i]);
            }

            // The first choice is pre-checked when there is at least one. An empty array adds an
            // empty group.
            if (0 <= dialogRequest.choices.length - 1)
            {
                buttons[0].setChecked(true);
            }
            linearlayout.addView(radiogroup);
        }
        if (dialogRequest.cancelCallback != null)
        {
            // cancelName must be non-null whenever cancelCallback is set. The checkbox always
            // starts unchecked.
            dialogRequest.cancelName = dialogRequest.cancelName.replace("\n", "<br>");
            checkbox.setText(Html.fromHtml(dialogRequest.cancelName));
            checkbox.setChecked(false);
            linearlayout.addView(checkbox);
        }
        if (dialogRequest.title != null)
        {
            dialogRequest.title = dialogRequest.title.replace("\n", "<br>");
            // title maps to the positive button, subtitle to neutral, and body to negative. Every
            // button listener gets the same widgets.
            builder.setPositiveButton(Html.fromHtml(dialogRequest.title), new XAndroidResolver$3$1(this, dialogRequest, checkbox, edittext, radiogroup));
        }
        if (dialogRequest.subtitle != null)
        {
            dialogRequest.subtitle = dialogRequest.subtitle.replace("\n", "<br>");
            builder.setNeutralButton(Html.fromHtml(dialogRequest.subtitle), new XAndroidResolver$3$2(this, dialogRequest, checkbox, edittext, radiogroup));
        }
        if (dialogRequest.body != null)
        {
            dialogRequest.body = dialogRequest.body.replace("\n", "<br>");
            builder.setNegativeButton(Html.fromHtml(dialogRequest.body), new XAndroidResolver$3$3(this, dialogRequest, checkbox, edittext, radiogroup));
        }
        // Not cancelable, so tapping outside cannot close the dialog. Back is routed through
        // AlertKeyListener.
        builder.setCancelable(false);
        builder.setOnKeyListener(new AlertKeyListener(this, dialogRequest, checkbox, edittext, radiogroup));
        // A dialog without any button can be dismissed freely
        if (dialogRequest.title == null && dialogRequest.subtitle == null && dialogRequest.body == null)
        {
            // Back still reaches AlertKeyListener here, which submits with -1 and consumes the
            // key.
            builder.setCancelable(true);
        }
        linearlayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        builder.setView(linearlayout);
        builder.create();
        // show() creates the dialog itself. The dismiss listener is attached to the dialog that
        // show() returns.
        builder.show().setOnDismissListener(new AlertDismissListener(dialogRequest, edittext));
    }
}
