/*
 * Runs the game as an AndEngine activity and lays AdMob banner containers over its render surface.
 * onCreate hands the activity to both interstitial controllers and starts analytics and OneSignal.
 * The engine then asks for options, the content view, resources and the first scene, in that
 * order. onPopulateScene waits two seconds, has SceneManager create the menu scene and loads the
 * banners. The setAd methods toggle the banner containers from any thread. Pause mutes audio,
 * resume restores the saved volumes, and destroy frees the banners and ends the process.
 */
package com.raldario.jungleadventure;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.onesignal.OneSignal;
import com.raldario.jungleadventure.manager.ResourcesManager;
import com.raldario.jungleadventure.manager.SceneManager;

import java.io.IOException;
import java.security.MessageDigest;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {

	private BoundCamera camera;
	private AdView adView;
	private AdView adViewRect;
	private AdView adViewRectangle;
	private FrameLayout adViewLayout;
	private FrameLayout adViewLayoutRect;
	private FrameLayout adViewLayoutRectangle;
	private InterstitialAd interstitial;
	private AdmobInterstitialAdsController interstitialController;
	
	@Override
	public Engine onCreateEngine (final EngineOptions pEngineOptions) {		
	// Caps the engine's update rate at 60 per second.
	return new LimitedFPSEngine(pEngineOptions, 60);
}
	
	/**
	 * Static, so one tracker is shared by all instances of this activity and is built only on the
	 * first trackGoogleAnalytics call.
	 */
	private static Tracker mTracker;
	
	private void trackGoogleAnalytics()
	{

		if(mTracker == null)
		{
			mTracker = GoogleAnalytics.getInstance(this).newTracker("YOUR_GA_TRACKING_ID");
			mTracker.enableExceptionReporting(true);
			mTracker.enableAdvertisingIdCollection(true);
			mTracker.enableAutoActivityTracking(true);
			mTracker.setScreenName("MainActivity");
			mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
	}
	
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Both controllers get the activity before anything asks them to show, because their load
		// and show calls reach the UI thread through it.
		FacebookInterstitialAdsController.getInterstitialAdsController().requestInterstitialAd(this);
		AdmobInterstitialAdsController.getInstance().requestInterstitial(this);	
		trackGoogleAnalytics();
		// Start OneSignal
		OneSignal.startInit(this).init();
	}
	
	
	public EngineOptions onCreateEngineOptions() {
		try {
			  // Logs a Base64 SHA digest of each signing certificate. Any failure is swallowed, so
			  // the engine setup below still runs.
			  PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			  for (Signature signature : info.signatures) {
			      MessageDigest md = MessageDigest.getInstance("SHA");
			      md.update(signature.toByteArray());
			      Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
			      }
			  } catch (Exception e) {
			      
			  }
		
		// The camera spans a fixed 1200 x 704 area, and FillResolutionPolicy stretches it over the
		// whole surface without keeping the aspect ratio.
		camera = new BoundCamera(0, 0, 1200, 704);
        camera.setBoundsEnabled(false);
		  EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
                new FillResolutionPolicy(), camera);

        // Music and sound are enabled so the engine provides the managers whose master volumes
        // onPause and onResume set.
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);
        engineOptions.getRenderOptions().setDithering(true);
        return engineOptions;
	}
	
	
	@Override
	protected void onSetContentView() {
			loadAdvertise();	
	}
	
	@SuppressLint("NewApi")
	private void loadAdvertise()
	{
		mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());
		final FrameLayout layout = new FrameLayout(this);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		final FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// bottom
		adViewLayout = new FrameLayout(this);
		adViewLayoutRect = new FrameLayout(this);
		adViewLayoutRectangle = new FrameLayout(this);
		// The three containers are created first because these posted blocks dereference them;
		// each starts as GONE.
		setAdVisible(false);
		setAdRectVisible(false);
		setAdRectangleVisible(false);
		
		adView =  new AdView(this);
		adView.setAdUnitId("YOUR_ADMOB_BANNER_ID");
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.refreshDrawableState();
		
		adViewRectangle=  new AdView(this);
		adViewRectangle.setAdUnitId("YOUR_ADMOB_RECTANGLE_ID");
		adViewRectangle.setAdSize(AdSize.MEDIUM_RECTANGLE);
		adViewRectangle.refreshDrawableState();
		
		
		
		
		// Both banners sit at the bottom centre of full-screen containers, and the setAd methods
		// show or hide the containers, not the banners.
		final FrameLayout.LayoutParams adViewRectLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		final FrameLayout.LayoutParams adViewRectangleLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		DisplayMetrics mDM = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(mDM);
	    int adWidth = mDM.widthPixels;
	    int adHeight = mDM.heightPixels;
	    
	    Log.e("adsad", adWidth + " x " + adHeight);
	    
	    adViewLayout.addView(adView, adViewRectLayoutParams);
		adViewLayoutRectangle.addView(adViewRectangle, adViewRectangleLayoutParams);
		// A FrameLayout draws its children in the order they are added, so the game surface is at
		// the back and the rectangle container is in front.
		layout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		layout.addView(adViewLayout, adViewLayoutParams);
		layout.addView(adViewLayoutRect, adViewLayoutParams);
		layout.addView(adViewLayoutRectangle, adLayoutParams);
		
		
		this.setContentView(layout, adViewLayoutParams);
	}

	public void reloadInterstitial()
	{
		
	}
	
	private void loadInterstitial()
	{
		
	}
	
	/**
	 * Showing the bottom banner also hides the rectangle, so the two never appear together; hiding
	 * the banner leaves the rectangle as it is.
	 */
	public void setAdVisible(final boolean visibility)
	{
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(visibility)
				{
					GameActivity.this.adViewLayoutRectangle.setVisibility(View.GONE);
					GameActivity.this.adViewLayout.setVisibility(View.VISIBLE);
				}
				else
					GameActivity.this.adViewLayout.setVisibility(View.GONE);
			}
		});
	}
	
	public void setAdRectVisible(final boolean visibility)
	{
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(visibility)
				{
					GameActivity.this.adViewLayoutRect.setVisibility(View.VISIBLE);
				}
				else
					GameActivity.this.adViewLayoutRect.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Mirrors setAdVisible: showing the rectangle hides the bottom banner.
	 */
	public void setAdRectangleVisible(final boolean visibility)
	{
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(visibility)
				{
					GameActivity.this.adViewLayout.setVisibility(View.GONE);
					GameActivity.this.adViewLayoutRectangle.setVisibility(View.VISIBLE);
				}
				else
					GameActivity.this.adViewLayoutRectangle.setVisibility(View.GONE);
				
				GameActivity.this.adViewLayoutRectangle.invalidate();
			}
		});
	}
	
	/**
	 * The back key goes to the current scene's back handler and other keys to its general handler.
	 * Any exception from them is dropped, so a key press cannot crash the activity.
	 */
	public boolean onKeyDown (final int keyCode, final KeyEvent event) {
		try{
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
		} else {
			SceneManager.getInstance().getCurrentScene().onKeyPressed(keyCode, event);
		}
		}catch(Exception e){}
		return false;
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		// Both managers are muted while the activity is paused, and onResume restores the saved
		// levels.
		mEngine.getMusicManager().setMasterVolume(0.0f);
		mEngine.getSoundManager().setMasterVolume(0.0f);
	}

	@Override
	protected synchronized void onResume() 
	{
		super.onResume();
		// Volumes come from the "sound" preferences, defaulting to 0.25 for music and 1.0 for
		// effects when nothing was saved.
		SharedPreferences prefs = getSharedPreferences("sound", Activity.MODE_PRIVATE);
		mEngine.getMusicManager().setMasterVolume(prefs.getFloat("sound_music", 0.25f));
		mEngine.getSoundManager().setMasterVolume(prefs.getFloat("sound_effects", 1.0f));
	}


	public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
		// AndEngine calls this before onCreateScene, so the manager is given the engine, camera
		// and buffer manager before any scene is built.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}
	
	public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		mEngine.registerUpdateHandler(new FPSLogger());
		// A one-shot two-second timer. It unregisters itself, has the menu scene built on the
		// engine's update thread, then posts banner loading to the UI thread, where Android views
		// must be touched.
		mEngine.registerUpdateHandler(new TimerHandler(2f, false, new ITimerCallback() 
		{ 						
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
				
				GameActivity.this.runOnUiThread(new Runnable() {			
					@Override
					public void run() {
						loadInterstitial();
						AdRequest adRequest = new AdRequest.Builder().build();
						adView.loadAd(adRequest);
	        	        
	        	        AdRequest adRequestRectangle = new AdRequest.Builder().build();
	        	        adViewRectangle.loadAd(adRequestRectangle);
	        	        
					}
				});
			}
		}));
		// Completion is reported at once; the timer fires later from the engine's update loop.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// System.exit ends the whole process after teardown, so static state such as the ad
		// singletons and the tracker does not carry into the next launch.
		destroyAdView();
		System.exit(0);
	}
	
	public void destroyAdView()
	{
		// Each banner is destroyed on the UI thread, and only if it was created.
		if (adView != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adView.destroy();
				}
			});
		}
		
		if (adViewRect != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adViewRect.destroy();
				}
			});
		}
		
		if (adViewRectangle != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adViewRectangle.destroy();
				}
			});
		}
		adViewRect = null;
		interstitial = null;
	}
	
	/**
	 * Opens a store link. With no store app to open it, nothing happens and the game stays as it is.
	 */
	public void openStoreLink(String link)
	{
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		} catch (ActivityNotFoundException e) {
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();

		// Lets Analytics record the activity's visible start and stop; onStop reports before
		// calling super.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		GoogleAnalytics.getInstance(this).reportActivityStop(this);

		super.onStop();
	}
	
}
