/*
 * Each test starts from a freshly set-up GameActivity built by launch. The helpers move the main
 * looper's clock forward, send touch events to the engine's current scene, read preferences and
 * started intents, and read private fields by reflection. Sprites are found by exact position
 * through at, so tests locate them by where the scenes put them.
 */
package com.raldario.jungleadventure;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.raldario.jungleadventure.base.BaseScene;
import com.raldario.jungleadventure.manager.ResourcesManager;
import com.raldario.jungleadventure.manager.SceneManager;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Launches the game in its host and plays it as a player would, at the scenes' positions. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;
	protected final ResourcesManager resources = ResourcesManager.getInstance();

	@Before
	public void launch() {
		// A static value outlives each activity, so it is set again here to give every test the
		// same ad timing.
		FacebookInterstitialAdsController.LastTimeShow = -999000;
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	protected void idle(long millis) {
		// Moves the paused main looper's clock forward and runs every task due by then, which is
		// what moves the splash timer and the page slides on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected void openMenu() {
		// 2100 ms gets past the splash, as the start-up test shows.
		idle(2100);
	}

	protected void openLevelSelect() {
		openMenu();
		// The menu's button at the camera's centre opens the level select.
		tap(600, 352);
	}

	protected BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	protected void send(Scene scene, float x, float y, int action) {
		// Pointer id 0 and no motion event: enough for AndEngine's touch handling.
		scene.onSceneTouchEvent(TouchEvent.obtain(x, y, action, 0, null));
	}

	protected void tap(float x, float y) {
		// Touches go to the engine's scene, so a child scene set on it, such as a prompt, gets
		// them through that scene.
		send(resources.engine.getScene(), x, y, TouchEvent.ACTION_DOWN);
		send(resources.engine.getScene(), x, y, TouchEvent.ACTION_UP);
	}

	protected SharedPreferences prefs(String name) {
		return activity.getSharedPreferences(name, 0);
	}

	protected String nextPage() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The data string of the next activity started, for example a store link, or null if none
		// was started.
		return intent == null ? null : intent.getDataString();
	}

	protected boolean interstitialLoaded(boolean admob) {
		// true reads the AdMob interstitial, false the Facebook one; the two libraries expose
		// loading through different methods.
		return admob ? ((com.google.android.gms.ads.InterstitialAd) field(AdmobInterstitialAdsController.getInstance(), "interstitial")).isLoaded()
				: ((com.facebook.ads.InterstitialAd) field(FacebookInterstitialAdsController.getInterstitialAdsController(), "interstitialAd")).isAdLoaded();
	}

	protected int visibility(String layout) {
		return ((View) field(activity, layout)).getVisibility();
	}

	/** The entities of the current scene, and its child scene's, at a position in their parents. */
	protected List<Entity> at(float x, float y) {
		List<Entity> found = new ArrayList<>();
		collect(scene(), x, y, found);
		if (scene().getChildScene() != null) {
			collect(scene().getChildScene(), x, y, found);
		}
		return found;
	}

	private static void collect(Entity entity, float x, float y, List<Entity> found) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			Entity child = entity.getChildByIndex(i);
			// Exact float equality on each child's position within its parent: a button on a page
			// that has slid away still matches its page coordinates, not its place on screen.
			if (child.getX() == x && child.getY() == y) {
				found.add(child);
			}
			// Searches depth first, so a parent comes before its children in the list.
			collect(child, x, y, found);
		}
	}

	/** A field of an object, or of a class when the owner is one. */
	protected static Object field(Object owner, String name) {
		try {
			// A Class owner reads a static field; getDeclaredField sees only fields declared on
			// that exact class, not inherited ones.
			Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			// A missing field fails the test as an assertion error.
			throw new AssertionError(e);
		}
	}

	/** Runs the action and tells whether it ended the process, which it stops short of doing. */
	protected static boolean endsProcess(Runnable action) {
		// An array, so the anonymous security manager can set it.
		final boolean[] exited = { false };
		SecurityManager before = System.getSecurityManager();
		// Every permission is allowed except exit, which throws, so System.exit returns control to
		// the test instead of ending the JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				exited[0] = true;
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
		} catch (RuntimeException e) {
			// Only the exception thrown for the exit is swallowed; any other failure of the action
			// still fails the test.
			if (!exited[0]) {
				throw e;
			}
		} finally {
			// The previous manager is restored even when the action throws.
			System.setSecurityManager(before);
		}
		return exited[0];
	}
}
