package unnamed;

import android.app.Activity;

import com.obraren.xengine.android.XMainActivity;

import java.util.UUID;

/** Stands in for Chartboost's activity tracker: the host activity (the game's one activity) and the session id. */
public class ActivityTracker {
	private static final ActivityTracker instance = new ActivityTracker();

	private final String session = UUID.randomUUID().toString();

	public static ActivityTracker getInstance() {
		return instance;
	}

	public Activity getCurrentActivity() {
		return XMainActivity.instance;
	}

	public String getSession() {
		return session;
	}
}
