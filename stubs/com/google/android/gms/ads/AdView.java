// Stand-in for the Google Mobile Ads banner view: a plain View that keeps the request it was asked
// to load. No ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdRequest mAdRequest;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest adRequest) {
		mAdRequest = adRequest;
	}

	/**
	 * This stays true from load until destroy, unlike the real view, whose flag ends with the
	 * request.
	 */
	public boolean isLoading() {
		return mAdRequest != null;
	}

	public void destroy() {
		mAdRequest = null;
	}
}
