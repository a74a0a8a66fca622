// Stand-in for the Facebook Audience Network interstitial: loaded once asked to load, and no
// longer once shown. No ad is fetched or shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean mAdLoaded;

	public InterstitialAd(Context context, String placementId) {
	}

	/**
	 * Loaded at once here; the real ad loads asynchronously.
	 */
	public void loadAd() {
		mAdLoaded = true;
	}

	public boolean isAdLoaded() {
		return mAdLoaded;
	}

	public boolean show() {
		final boolean shown = mAdLoaded;
		mAdLoaded = false;
		return shown;
	}
}
