/*
 * Button listener for an input dialog: it closes the dialog, then passes the request, the remember
 * checkbox, the text field and the choice group to PlatformBridge.submitDialogInput with the code
 * 1.
 */
package com.obraren.xengine.android.system;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import unnamed.AlertDialogRunnable;
import unnamed.PlatformBridge;
import unnamed.RequestBuilder;

public class XAndroidResolver$3$2 implements DialogInterface.OnClickListener {

	public XAndroidResolver$3$2(AlertDialogRunnable resolver, RequestBuilder request, CheckBox rememberBox, EditText inputText, RadioGroup choiceGroup) {
		this.resolver = resolver;
		this.request = request;
		this.rememberBox = rememberBox;
		this.inputText = inputText;
		this.choiceGroup = choiceGroup;
	}

	private AlertDialogRunnable resolver;
	private final RequestBuilder request;
	private final CheckBox rememberBox;
	private final EditText inputText;
	private final RadioGroup choiceGroup;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissing first means the dialog is already closed when submitDialogInput runs, even if
		// that call throws.
		dialog.dismiss();
		AlertDialogRunnable.getPlatform(resolver);
		// The sibling listeners are the same except for the code they pass: 2 and 0.
		PlatformBridge.submitDialogInput(request, 1, rememberBox, inputText, choiceGroup);
	}
}
