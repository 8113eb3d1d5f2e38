package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Stands in for Play services' PlusShare: the share intent's extras and its builder. */
public final class PlusShare {
	public static final String EXTRA_CALL_TO_ACTION_LABEL = "call_to_action_label";
	public static final String EXTRA_CALL_TO_ACTION_URL = "call_to_action_url";
	public static final String EXTRA_CONTENT_URL = "content_url";

	private PlusShare() {
	}

	/** Stands in for Play services' PlusShare.Builder: builds a plain share (ACTION_SEND) intent. */
	public static final class Builder {
		private final Intent intent = new Intent(Intent.ACTION_SEND);

		/**
		 * The activity is ignored and the intent names no target app, where Play services' builder
		 * addresses it to the Google+ app.
		 */
		public Builder(final Activity activity) {
		}

		public Builder setType(final String type) {
			intent.setType(type);
			return this;
		}

		public Builder setText(final CharSequence text) {
			intent.putExtra(Intent.EXTRA_TEXT, text);
			return this;
		}

		/** Adds a call-to-action button. */
		public Builder addCallToAction(final String label, final Uri url) {
			intent.putExtra(EXTRA_CALL_TO_ACTION_LABEL, label);
			intent.putExtra(EXTRA_CALL_TO_ACTION_URL, url.toString());
			return this;
		}

		/** Sets the shared content's URL. */
		public Builder setContentUrl(final Uri url) {
			intent.putExtra(EXTRA_CONTENT_URL, url.toString());
			return this;
		}

		public Intent getIntent() {
			return intent;
		}
	}
}
