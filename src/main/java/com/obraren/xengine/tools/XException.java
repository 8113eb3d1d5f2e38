/*
 * Gives the engine's recoverable errors one reporting path. Each subclass's report first calls
 * count, which raises the shared errorCount and writes a debug line, and then hands the error to
 * its own sink. XSafetyException goes to the platform's exception log, XLibraryException to
 * EventLogger as a library error, and XDevException to EventLogger as an issue.
 */
package com.obraren.xengine.tools;

import unnamed.DebugInfo;
import unnamed.EventLogger;
import unnamed.Game;

/**
 * Errors the engine reports and carries on from; report() counts each one in errorCount and logs it by its kind.
 */
public abstract class XException extends Exception {

	/** Errors reported since the game started. */
	public static int errorCount = 0;

	protected XException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public abstract void report();

	/** Logs the error with its number and kind, in debug builds only. */
	protected final void count(final String kind) {
		XException.errorCount++;
		// The count rises before the message is built, so the first error logs as Error 1.
		DebugInfo.logMessage("Error " + XException.errorCount + " (" + kind + "): " + getMessage());
	}

	/** An exception caught so that the game keeps running; it goes to the crash reporter. */
	public static class XSafetyException extends XException {
		public XSafetyException(final Exception exception) {
			// The message is the wrapped exception's toString, and the exception itself becomes
			// the cause that report logs.
			super(String.valueOf(exception), exception);
		}

		@Override
		public void report() {
			count("safety");
			Game.platform.logException((Exception) getCause());
		}
	}

	/** A failure in an outside library (billing, Play Games, ...). */
	public static class XLibraryException extends XException {
		private final String library;
		private final String description;

		public XLibraryException(final String library, final String description) {
			// The message joins both parts with " / ", so library billing and description timeout
			// give "billing / timeout".
			super(library + " / " + description, null);
			this.library = library;
			this.description = description;
		}

		@Override
		public void report() {
			count("library");
			EventLogger.logLibraryError(this.library, this.description, false);
		}
	}

	/** A fault in the game's own content or code, such as a missing string. */
	public static class XDevException extends XException {
		private final String category;
		private final String description;

		public XDevException(final String category, final String description) {
			super(category + " / " + description, null);
			this.category = category;
			this.description = description;
		}

		@Override
		public void report() {
			count("development");
			EventLogger.logIssue(this.category, this.description);
		}
	}
}
