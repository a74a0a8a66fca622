/*
 * Drives the activity through the controller that GameHost launches before each test. The first
 * test checks start-up: the camera, the view layout, the ads, the analytics hit, the notification
 * library's context and the splash-to-menu timing. The others check key handling, volume across
 * pause and resume, and that destroying the activity ends the process after the ad views have
 * stopped.
 */
package com.raldario.jungleadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.onesignal.OneSignal;
import com.raldario.jungleadventure.manager.SceneManager.SceneType;

import java.util.List;
import java.util.Map;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;

public class GameActivityTest extends GameHost {

	@Test
	public void startShowsTheSplashThenTheMenuWithItsAds() {
		assertEquals(1200, resources.engine.getCamera().getWidth(), 0);
		assertEquals(704, resources.engine.getCamera().getHeight(), 0);
		assertEquals(ScreenOrientation.LANDSCAPE_FIXED, resources.engine.getEngineOptions().getScreenOrientation());
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The render surface comes first, then three children that start hidden.
		assertEquals(4, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof RenderSurfaceView);
		for (int i = 1; i < 4; i++) {
			assertEquals(View.GONE, layout.getChildAt(i).getVisibility());
		}
		// Both interstitials have finished loading by the time setup returns.
		assertTrue(interstitialLoaded(true) && interstitialLoaded(false));
		List<?> hits = (List<?>) field(field(GameActivity.class, "mTracker"), "mHits");
		assertEquals(1, hits.size());
		assertEquals("MainActivity", ((Map<?, ?>) hits.get(0)).get("&cd"));
		assertSame(activity, field(OneSignal.class, "sAppContext"));
		assertSame(activity, resources.activity);

		// During the splash there is no current scene, and the engine's scene holds only the
		// splash sprite.
		assertNull(scene());
		assertEquals(1, resources.engine.getScene().getChildCount());
		// At 1900 ms the splash is still showing; 200 ms later the menu has replaced it, the same
		// 2100 ms that openMenu waits.
		idle(1900);
		assertNull(scene());
		idle(200);
		// the README's start command prints where the game got
		System.out.println("After the splash: " + scene().getSceneType());
		assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
		assertSame(scene(), resources.engine.getScene());
		assertTrue(resources.menu_music.isPlaying());
		assertTrue(((AdView) field(activity, "adView")).isLoading());
		assertTrue(((AdView) field(activity, "adViewRectangle")).isLoading());
	}

	@Test
	public void keysGoToTheSceneAndPauseMutesUntilResume() {
		// false means the back key was not consumed here.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		controller.pause();
		// Pausing sets both volumes to 0; resuming with no sound preferences gives the music 0.25
		// and the effects 1.
		assertEquals(0, resources.engine.getMusicManager().getMasterVolume(), 0);
		assertEquals(0, resources.engine.getSoundManager().getMasterVolume(), 0);
		controller.resume();
		assertEquals(0.25f, resources.engine.getMusicManager().getMasterVolume(), 0);
		assertEquals(1f, resources.engine.getSoundManager().getMasterVolume(), 0);

		openLevelSelect();
		// A volume key leaves the scene as it is.
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
		assertEquals(SceneType.SCENE_LEVELSELECT, scene().getSceneType());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
		// A music volume stored in the preferences is applied on the next resume.
		prefs("sound").edit().putFloat("sound_music", 0.5f).commit();
		controller.pause().resume();
		assertEquals(0.5f, resources.engine.getMusicManager().getMasterVolume(), 0);
	}

	@Test
	public void destroyReleasesTheAdViewsAndEndsTheProcess() {
		openMenu();
		// endsProcess catches the exit that the destroy path requests, and the ad views have
		// already stopped loading by then.
		assertTrue(endsProcess(() -> controller.pause().stop().destroy()));
		assertFalse(((AdView) field(activity, "adView")).isLoading());
		assertFalse(((AdView) field(activity, "adViewRectangle")).isLoading());
	}
}
