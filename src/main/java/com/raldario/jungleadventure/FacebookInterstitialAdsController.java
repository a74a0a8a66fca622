package com.raldario.jungleadventure;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.InterstitialAd;

/**
 * Singleton that chooses between interstitial sources and limits how often any of them is shown.
 */
public class FacebookInterstitialAdsController {
	
	private InterstitialAd interstitialAd;
	private Activity activity;
	/**
	 * Starts far in the past so the first call always passes the interval check.
	 */
	public static long  LastTimeShow = -999000;
	/**
	 * Minimum gap between shown ads: 1 * 60 * 1000 = 60000 ms.
	 */
	public static long  TimeBreak = 1 * 60 * 1000;
	
	public static long TimeCounter = 0;
	public String facebook_interstitialAd_placementid = "YOUR_FACEBOOK_PLACEMENT_ID";
	
	private FacebookInterstitialAdsController()
	{
	}
	
	private static final FacebookInterstitialAdsController instance = new FacebookInterstitialAdsController();
	public static FacebookInterstitialAdsController getInterstitialAdsController()
	{
		return instance;
	}


	public void requestInterstitialAd(Activity _activity)
	{
		activity = _activity;
		interstitialAd = new InterstitialAd(activity, facebook_interstitialAd_placementid);
		loadAd();
	}
	
	private void loadAd()
	{
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				interstitialAd.loadAd();
			}
		});
	}
	
	/**
	 * AdMob is tried first and the Facebook ad only as a fallback. LastTimeShow moves only when
	 * one of them reports a show, so a call with nothing loaded does not restart the 60 s wait.
	 * The wait is checked again on the UI thread, so of calls posted before it runs only one shows.
	 */
	public void showInterstitial()
	{
		Log.d("showInterstitial", "faebookads");
		TimeCounter = System.currentTimeMillis();
		if (TimeCounter - LastTimeShow >= TimeBreak) {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (TimeCounter - LastTimeShow < TimeBreak)
						return;
					if (AdmobInterstitialAdsController.getInstance()
							.showInterstitial())
						LastTimeShow = TimeCounter;
					else {
						if (interstitialAd.isAdLoaded()) {
							interstitialAd.show();
							LastTimeShow = TimeCounter;
						}
					}
				}
			});
		}
	}
}
