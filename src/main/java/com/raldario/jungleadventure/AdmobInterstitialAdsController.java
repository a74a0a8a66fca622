/*
 * Keeps one shared AdMob interstitial: requestInterstitial binds it to an activity and starts a
 * load, then showInterstitial shows it if loaded. Both later methods need that first call, since
 * they use the activity and ad it sets.
 */
package com.raldario.jungleadventure;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstitialAdsController{
	
	private String adMobID = "YOUR_ADMOB_INTERSTITIAL_ID";
	private Activity activity;
	private InterstitialAd interstitial;
	private boolean isShow = false;
	
	private static final AdmobInterstitialAdsController instance = new AdmobInterstitialAdsController();
	
	public static AdmobInterstitialAdsController getInstance()
	{
		return instance;
	}

	public void requestInterstitial(Activity _activity)
	{
		activity = _activity;
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(adMobID);
		loadInterstitial();
	}
	
	/**
	 * On the UI thread, runOnUiThread runs the block at once, so the flag returned reflects this
	 * call; from other threads it holds an earlier call's result.
	 */
	public boolean showInterstitial()
	{
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (interstitial.isLoaded()) {
		            interstitial.show();
		            isShow = true;
		        }
				else
					isShow = false;
			}
		});
		
		return isShow;
	}
	
	public void loadInterstitial()
	{
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		});
	}
}
