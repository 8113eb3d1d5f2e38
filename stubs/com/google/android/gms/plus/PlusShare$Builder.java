package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Stands in for Play services' PlusShare.Builder: builds a plain share (ACTION_SEND) intent. */
public final class PlusShare$Builder {
	public static final String EXTRA_CALL_TO_ACTION_LABEL = "call_to_action_label";
	public static final String EXTRA_CALL_TO_ACTION_URL = "call_to_action_url";
	public static final String EXTRA_CONTENT_URL = "content_url";

	private final Intent intent = new Intent(Intent.ACTION_SEND);

	public PlusShare$Builder(final Activity activity) {
	}

	/** Sets the MIME type. */
	public PlusShare$Builder a(final String type) {
		intent.setType(type);
		return this;
	}

	/** Sets the text. */
	public PlusShare$Builder a(final CharSequence text) {
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return this;
	}

	/** Adds a call-to-action button. */
	public PlusShare$Builder a(final String label, final Uri url) {
		intent.putExtra(EXTRA_CALL_TO_ACTION_LABEL, label);
		intent.putExtra(EXTRA_CALL_TO_ACTION_URL, url.toString());
		return this;
	}

	/** Sets the shared content's URL. */
	public PlusShare$Builder a(final Uri url) {
		intent.putExtra(EXTRA_CONTENT_URL, url.toString());
		return this;
	}

	public Intent a() {
		return intent;
	}
}
