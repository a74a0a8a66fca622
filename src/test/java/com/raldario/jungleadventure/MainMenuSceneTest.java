/*
 * Drives the main menu through the GameHost helpers, using taps at screen coordinates, the back
 * key and preset preferences. It then checks the scene shown, the values saved in the sound and
 * facebook preferences, the music and volume settings, the stubbed ads, the pages opened and
 * whether the process ends. Several tests tap 600,352 to open the level select and press back to
 * return, so the menu is shown a second time. The interstitial and dialog checks depend on that
 * second visit.
 */
package com.raldario.jungleadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdView;
import com.raldario.jungleadventure.extras.FacebookConnect;
import com.raldario.jungleadventure.extras.SoundAdjustScreen;
import com.raldario.jungleadventure.manager.SceneManager.SceneType;

import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainMenuSceneTest extends GameHost {

	@Test
	public void menuOpensWithItsItemsSoundDefaultsMusicAndAnInterstitial() {
		openMenu();
		assertEquals(9, scene().getChildScene().getChildCount());
		assertEquals(1, at(600, 580).size());
		assertEquals(0.2f, prefs("sound").getFloat("sound_music", 0), 0);
		assertEquals(1f, prefs("sound").getFloat("sound_effects", 0), 0);
		assertEquals(0.2f, resources.engine.getMusicManager().getMasterVolume(), 0);
		assertTrue(resources.menu_music.isPlaying());
		// Of the two interstitial checks, only the one made with false finds an ad loaded once the
		// menu opens.
		assertFalse(interstitialLoaded(true));
		assertTrue(interstitialLoaded(false));
		tap(600, 352);
		// A trip to the level select and back does not show the interstitial yet, so it is still
		// loaded.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(interstitialLoaded(false));
		// With the last show time pushed far back, the next play tap shows the interstitial. The
		// stubbed interstitials count as not loaded once shown, hence the false below.
		FacebookInterstitialAdsController.LastTimeShow = -999000;
		tap(600, 352);
		assertFalse(interstitialLoaded(false));
	}

	@Test
	public void playOpensTheLevelSelectAndCountsTheStart() {
		openLevelSelect();
		assertEquals(SceneType.SCENE_LEVELSELECT, scene().getSceneType());
		assertEquals(1, prefs("sound").getInt("firstStart", 0));
	}

	@Test
	public void itemsOpenTheirPages() {
		openMenu();
		tap(380, 100);
		assertEquals("market://details?id=com.raldario.jungleadventure", nextPage());
		tap(600, 100);
		// the latest page comes first
		assertEquals("market://details?id=com.example.gameone", nextPage());
		assertEquals("fb://page/000000000000000", nextPage());
		tap(820, 100);
		assertEquals("market://search?q=pub:examplestudio", nextPage());
		tap(1050, 352);
		assertEquals("market://details?id=com.example.gameone", nextPage());
		tap(150, 352);
		assertEquals("market://details?id=com.example.gametwo", nextPage());
	}

	@Test
	public void soundScreenSetsVolumesWhereItsBarsAreTouched() {
		openMenu();
		Scene menu = scene().getChildScene();
		tap(1050, 100);
		assertTrue(scene().getChildScene() instanceof SoundAdjustScreen);
		assertEquals(1, at(550, 440).size());
		assertEquals(1, at(950, 300).size());
		tap(825, 440);
		assertEquals(0.75f, resources.engine.getMusicManager().getMasterVolume(), 0);
		assertEquals(0.75f, prefs("sound").getFloat("sound_music", 0), 0);
		tap(550, 300);
		// The effects volume is derived from where the bar was touched, so it is compared within
		// 0.001 rather than exactly.
		assertEquals(0.2f, resources.engine.getSoundManager().getMasterVolume(), 0.001);
		assertEquals(0.2f, prefs("sound").getFloat("sound_effects", 0), 0.001);
		assertEquals(1, at(550, 300).size());
		tap(600, 170);
		// Closing the sound screen returns the very same menu scene, not a rebuilt one, and play
		// still works from it.
		assertSame(menu, scene().getChildScene());
		tap(600, 352);
		assertEquals(SceneType.SCENE_LEVELSELECT, scene().getSceneType());
	}

	@Test
	public void exitOnTheFirstRunAsksToRateAndRateEndsTheApp() {
		openMenu();
		// On the first exit the process keeps running: a rate screen opens, the exit is counted
		// and rated is stored.
		assertFalse(endsProcess(() -> tap(150, 100)));
		assertTrue(scene().getChildScene() instanceof FacebookConnect);
		assertTrue(prefs("facebook").getBoolean("rated", false));
		assertEquals(1, prefs("facebook").getInt("exit_count", 0));
		// Rate both ends the process and opens the game's own store page.
		assertTrue(endsProcess(() -> tap(450, 250)));
		assertTrue(prefs("facebook").getBoolean("rate_accepted", false));
		assertEquals("market://details?id=com.raldario.jungleadventure", nextPage());
	}

	@Test
	public void notNowOnlyEndsTheApp() {
		openMenu();
		tap(150, 100);
		assertTrue(endsProcess(() -> tap(750, 250)));
		assertFalse(prefs("facebook").getBoolean("rate_accepted", false));
		assertNull(nextPage());
	}

	@Test
	public void exitOnALaterRunAndTheBackKeyEndTheApp() {
		// A stored exit count of 1 makes this a later run, so exit skips the rate screen.
		prefs("facebook").edit().putInt("exit_count", 1).commit();
		openMenu();
		assertTrue(endsProcess(() -> tap(150, 100)));
		assertEquals(2, prefs("facebook").getInt("exit_count", 0));
		// The AdView stub reports loading only while it holds a request, so false means the banner
		// holds none after exit.
		assertFalse(((AdView) field(activity, "adView")).isLoading());
		assertTrue(endsProcess(() -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, null)));
	}

	@Test
	public void likeDialogOnTheSecondMenuAndCookieNoticeUntilClosed() {
		openMenu();
		// The same list is read again after later menu visits, so it has to reflect dialogs shown
		// after this point.
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		assertEquals(1, shown.size());
		tap(600, 352);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// The second menu visit adds two dialogs, the like dialog and then the cookie notice.
		assertEquals(3, shown.size());
		assertEquals("Facebook Like", shadowOf((AlertDialog) shown.get(1)).getTitle());
		AlertDialog cookie = (AlertDialog) shown.get(2);
		assertEquals("Cookies", shadowOf(cookie).getTitle());
		cookie.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle(1);
		tap(600, 352);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// Once the cookie notice is closed with its neutral button, a third menu visit shows
		// neither dialog again.
		assertEquals(3, shown.size());
	}
}
