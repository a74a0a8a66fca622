package com.raldario.jungleadventure;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raldario.jungleadventure.manager.SceneManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches GameActivity in its host, Android under Robolectric, lets the splash pass
 * on the looper's clock and prints where the game got. Run it with
 * mvn -q test -Dtest=StartGame -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		Robolectric.setupActivity(GameActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		System.out.println("After the splash: " + SceneManager.getInstance().getCurrentScene().getSceneType());
	}
}
