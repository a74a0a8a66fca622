// Stand-in for the Google Analytics tracker: keeps the hits it is sent, each with the screen name
// set at the time. Nothing is sent anywhere.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	private final List<Map<String, String>> mHits = new ArrayList<Map<String, String>>();
	private String mScreenName;

	public void enableExceptionReporting(boolean enable) {
	}

	public void enableAdvertisingIdCollection(boolean enable) {
	}

	public void enableAutoActivityTracking(boolean enable) {
	}

	public void setScreenName(String screenName) {
		mScreenName = screenName;
	}

	public void send(Map<String, String> params) {
		final Map<String, String> hit = new HashMap<String, String>(params);
		hit.put("&cd", mScreenName);
		mHits.add(hit);
	}
}
