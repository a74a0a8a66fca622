// Stand-in for the OneSignal push service: starting it only keeps the app's context; no push is
// received.
package com.onesignal;

import android.content.Context;

public class OneSignal {
	private static Context sAppContext;

	public static Builder startInit(Context context) {
		return new Builder(context);
	}

	public static class Builder {
		private final Context mContext;

		Builder(Context context) {
			mContext = context;
		}

		public void init() {
			sAppContext = mContext;
		}
	}
}
