package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stands in for Play services' GooglePlayServicesUtil: the stand-ins are present, so services are available unless a test sets status. */
public final class GooglePlayServicesUtil {
	/** What isGooglePlayServicesAvailable answers. */
	public static int status = ConnectionResult.SUCCESS;

	private GooglePlayServicesUtil() {
	}

	public static int isGooglePlayServicesAvailable(final Context context) {
		return status;
	}

	public static String getErrorString(final int errorCode) {
		// Every non-zero code reads as unknown here, where the real method names each known code.
		return errorCode == ConnectionResult.SUCCESS ? "SUCCESS" : "UNKNOWN_ERROR_CODE(" + errorCode + ")";
	}

	/** A plain dialog naming the error; cancelling it goes to cancelListener. */
	public static Dialog getErrorDialog(final int errorCode, final Activity activity, final int requestCode, final DialogInterface.OnCancelListener cancelListener) {
		final AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(getErrorString(errorCode)).create();
		dialog.setOnCancelListener(cancelListener);
		return dialog;
	}
}
