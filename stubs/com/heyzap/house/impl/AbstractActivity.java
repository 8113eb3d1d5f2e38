package com.heyzap.house.impl;

import android.app.Activity;

/** Stands in for Heyzap's house-ad AbstractActivity: the activity that plays a house ad. */
public abstract class AbstractActivity extends Activity {

	/** The actions a house ad's view reports to its activity. */
	public interface AdActionListener {
		void show();

		void hide();

		void click();

		void clickUrl(String url, String identifier);

		void installHeyzap();

		void completed();

		void error();

		void restart();
	}
}
