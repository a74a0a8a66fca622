/*
 * Opens the level select through taps and reads its state back from sprites found by position. The
 * buttons sit on four world pages 1200 apart, 15 per page in three rows of five, all on one entity
 * that slides. The tests cover locks and stars from saved points, the move of old "points" into
 * per-world keys, ads and music, the page arrows, the ways back to the menu, the reset window, and
 * the way into the loading scene.
 */
package com.raldario.jungleadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.raldario.jungleadventure.manager.SceneManager;
import com.raldario.jungleadventure.manager.SceneManager.SceneType;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;

public class LevelSelectSceneTest extends GameHost {

	/** The level's button, at its place on world k's page: row j, column i. */
	private TiledSprite button(int k, int j, int i) {
		// World k, row j, column i sits at (300 + 1200k + 150i, 520 - 150j) in page coordinates:
		// world 1, row 2, column 4 is at (2100, 220).
		return (TiledSprite) at(300 + k * 1200 + i * 150, 520 - j * 150).get(0);
	}

	private int stars(int k, int j, int i) {
		Entity button = button(k, j, i);
		// A level's stars sprite sits 50 below its button; its tiles 0..2 mean 1..3 stars, and no
		// sprite means 0.
		return at(button.getX(), button.getY() - 50).isEmpty() ? 0 : ((TiledSprite) at(button.getX(), button.getY() - 50).get(0)).getCurrentTileIndex() + 1;
	}

	@Test
	public void withNothingSavedOnlyTheFirstLevelIsOpen() {
		openLevelSelect();
		for (int k = 0; k < 4; k++) {
			for (int level = 0; level < 15; level++) {
				// Tile 0 is open and tile 2 locked; level index 7 gives row 1, column 2.
				assertEquals(k + level == 0 ? 0 : 2, button(k, level / 5, level % 5).getCurrentTileIndex());
			}
		}
		// The first button's number sits 5 below the button.
		assertEquals("1", ((Text) at(300, 515).get(0)).getText());
	}

	@Test
	public void savedPointsOpenLevelsWithTheirStarsAndCastles() {
		// Each "name,stars;" entry is one finished level. Six entries open level 6 (row 1, column
		// 1) and leave level 7 locked; world 1's fourteen entries show nothing until
		// world_unlocked1 is set.
		prefs("levels").edit().putString("points0", "a,3;b,2;c,1;d,1;e,1;f,1;")
				.putString("points1", "a,1;a,1;a,1;a,1;a,1;a,1;a,1;a,1;a,1;a,1;a,1;a,1;a,1;a,1;").commit();
		openLevelSelect();
		assertEquals(3, stars(0, 0, 0));
		assertEquals(2, stars(0, 0, 1));
		assertEquals(1, stars(0, 0, 2));
		assertEquals(2, at(450, 370).size());
		assertEquals(0, button(0, 1, 1).getCurrentTileIndex());
		assertEquals(0, stars(0, 1, 1));
		assertEquals(2, button(0, 1, 2).getCurrentTileIndex());
		assertEquals(2, button(1, 0, 0).getCurrentTileIndex());

		prefs("levels").edit().putBoolean("world_unlocked1", true).commit();
		SceneManager.getInstance().loadLevelSelectScene(resources.engine);
		// With world 1 unlocked, fourteen entries open its fifteenth level, at row 2, column 4.
		assertEquals(0, button(1, 2, 4).getCurrentTileIndex());
		assertEquals(2, at(2100, 220).size());
		assertEquals(1, stars(1, 2, 3));
	}

	@Test
	public void oldPointsSplitTheFirstFifteenToTheFirstWorld() {
		openMenu();
		String fifteen = "a,1;a,1;a,1;a,1;a,1;a,1;a,1;a,1;a,1;a,1;a,1;a,1;a,1;a,1;a,1;";
		// Each case gives the old value, then the points0 and points1 expected: the first fifteen
		// entries stay in world 0, the rest go to world 1, and the old key is removed.
		String[][] cases = { { "a,3;b,2;", "a,3;b,2;", "" }, { fifteen, fifteen, "" }, { fifteen + "b,2;", fifteen, "b,2;" } };
		for (String[] split : cases) {
			prefs("levels").edit().clear().putString("points", split[0]).commit();
			SceneManager.getInstance().loadLevelSelectScene(resources.engine);
			assertEquals(split[1], prefs("levels").getString("points0", ""));
			assertEquals(split[2], prefs("levels").getString("points1", ""));
			assertFalse(prefs("levels").contains("points"));
		}
		// The last case leaves world 0's first level with its single star.
		assertEquals(1, stars(0, 0, 0));
	}

	@Test
	public void levelSelectShowsTheBannerAnInterstitialAndPlaysMusic() {
		openMenu();
		// Set again after the menu opens, so the tap into the level select starts from the same ad
		// timing as at launch.
		FacebookInterstitialAdsController.LastTimeShow = -999000;
		tap(600, 352);
		assertEquals(View.VISIBLE, visibility("adViewLayout"));
		assertFalse(interstitialLoaded(false));
		assertTrue(resources.menu_music.isPlaying());
	}

	@Test
	public void arrowsSlideThePages() {
		openLevelSelect();
		Entity pages = button(0, 0, 0).getParent();
		assertTrue(at(80, 370).isEmpty());
		tap(1120, 370);
		idle(200);
		// The slide takes about 400 ms, so at 200 ms the page is between halfway and the end.
		assertTrue(pages.getX() < -600 && pages.getX() > -1200);
		idle(200);
		assertEquals(-1200, pages.getX(), 0);
		tap(80, 370);
		idle(400);
		assertEquals(0, pages.getX(), 0);
		// Arrows are placed per page: the last page has a left arrow and no right one, and the
		// first page has no left arrow.
		assertTrue(at(1120 + 3 * 1200, 370).isEmpty());
		assertEquals(1, at(80 + 3 * 1200, 370).size());
		tap(1120, 370);
		idle(20);
		// 1120 + pages.getX() is where the first page's right arrow sits on screen mid-slide;
		// tapping it there still ends one page over, at -1200.
		tap(1120 + pages.getX(), 370);
		idle(1000);
		assertEquals(-1200, pages.getX(), 0);
	}

	@Test
	public void backButtonAndBackKeyReturnToTheMenu() {
		openLevelSelect();
		// The back button sits at (80, 180); the banner is hidden again on the menu.
		tap(80, 180);
		assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
		assertEquals(View.GONE, visibility("adViewLayout"));
		tap(600, 352);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(SceneType.SCENE_MENU, scene().getSceneType());
		assertEquals(View.GONE, visibility("adViewLayout"));
	}

	@Test
	public void resetAsksFirstThenNoKeepsAndYesClearsTheLevels() {
		prefs("levels").edit().putString("points0", "a,3;").commit();
		openLevelSelect();
		Scene levelSelect = scene();
		Entity all = button(0, 0, 0).getParent().getParent();
		tap(1120, 180);
		// The reset button lifts the entity holding the pages to y -1000, and the window then
		// shares the centre with a second entity.
		assertEquals(-1000, all.getY(), 0);
		assertEquals(2, at(600, 352).size());
		// No is at (750, 232) and Yes at (450, 232).
		tap(750, 232);
		assertEquals(0, all.getY(), 0);
		assertEquals(1, at(600, 352).size());
		tap(1120, 180);
		tap(450, 232);
		assertNotSame(levelSelect, scene());
		assertFalse(prefs("levels").contains("points0"));
		// After Yes the second level is locked again, so the saved stars are gone.
		assertEquals(2, button(0, 0, 1).getCurrentTileIndex());
	}

	@Test
	public void anOpenLevelPicksOnDownThenUpAndOpensTheLoadingScreen() {
		openLevelSelect();
		// Moving the music forward lets the position check below prove that it was reset to 0.
		resources.menu_music.seekTo(1500);
		// An up with no down before it, and a tap on a locked level, both leave the level select
		// open.
		send(scene(), 300, 520, TouchEvent.ACTION_UP);
		tap(450, 520);
		assertEquals(SceneType.SCENE_LEVELSELECT, scene().getSceneType());
		tap(300, 520);
		assertEquals(SceneType.SCENE_LOADING, scene().getSceneType());
		assertFalse(resources.menu_music.isPlaying());
		assertEquals(0, resources.menu_music.getPosition());
		assertEquals("Loading…", ((Text) at(600, 600).get(0)).getText());
		assertEquals(1, at(600, 352).size());
		assertEquals(View.VISIBLE, visibility("adViewLayoutRectangle"));
	}

	@Test
	public void loadingScreenTouchesAlternateAndHidingTheRectangle() {
		openLevelSelect();
		tap(300, 520);
		Scene loading = scene();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(View.GONE, visibility("adViewLayoutRectangle"));
		// Touch downs sent to the loading scene left behind go first back to the level select,
		// then to the menu.
		send(loading, 1, 1, TouchEvent.ACTION_DOWN);
		assertEquals(SceneType.SCENE_LEVELSELECT, scene().getSceneType());
		send(loading, 1, 1, TouchEvent.ACTION_DOWN);
		assertEquals(SceneType.SCENE_MENU, scene().getSceneType());

		tap(600, 352);
		tap(300, 520);
		assertEquals(View.VISIBLE, visibility("adViewLayoutRectangle"));
		// Leaving the loading screen through the scene manager also hides the rectangle ad.
		SceneManager.getInstance().loadMenuScene(resources.engine);
		assertEquals(View.GONE, visibility("adViewLayoutRectangle"));
	}
}
