package com.google.android.gms.games;

/** Stands in for Play services' GamesStatusCodes: the status codes the stand-ins report, and their names. */
public final class GamesStatusCodes {
	public static final int STATUS_OK = 0;
	public static final int STATUS_REAL_TIME_MESSAGE_SEND_FAILED = 7001;
	public static final int STATUS_INVALID_REAL_TIME_ROOM_ID = 7002;

	private GamesStatusCodes() {
	}

	/** The name of a status code. */
	public static String getStatusString(final int statusCode) {
		switch (statusCode) {
		case STATUS_OK:
			return "STATUS_OK";
		case STATUS_REAL_TIME_MESSAGE_SEND_FAILED:
			return "STATUS_REAL_TIME_MESSAGE_SEND_FAILED";
		case STATUS_INVALID_REAL_TIME_ROOM_ID:
			return "STATUS_INVALID_REAL_TIME_ROOM_ID";
		default:
			return "unknown games status code: " + statusCode;
		}
	}
}
