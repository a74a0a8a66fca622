/*
 * prepareManager must run first, because every load method reads engine and activity. Each group
 * gets a new 2048 by 2048 atlas from createAtlas, and createRegion stacks the group's images down
 * it through the shared atlasY cursor; then the atlas is loaded. The menu and level select loaders
 * build their regions only while their atlas field is null, and after that they only load the
 * atlas they already have. The fonts, the menu music and the click sound are made along with the
 * first menu atlas, and nothing here unloads them.
 */
package com.raldario.jungleadventure.manager;

import android.graphics.Color;
import android.graphics.Typeface;

import com.raldario.jungleadventure.GameActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds the engine, the activity, the camera and the art, fonts and sounds of the scenes. Each
 * group is loaded before the scene that reads it; a group unloaded comes back when it is loaded
 * again.
 */
public class ResourcesManager {

	/**
	 * Created eagerly, so getInstance never returns null; its fields stay null until
	 * prepareManager and the loaders fill them.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public BoundCamera camera;
	public VertexBufferObjectManager vbom;

	public ITextureRegion splash_region;
	// every scene's background and the dialogs' window
	public ITextureRegion loadingregion, window_region;
	// the main menu, its sound screen and its rate prompt
	public ITextureRegion play_region, sound_region, rate_region, share_region, moregames_region, exit_region,
			newGame_region, newGame_region2, title_region, sound_bar_region, sound_knob_region, close_region, not_now_region;
	// the level select and its confirm window
	public ITextureRegion back_button_region, resetlevels_button_region, change_button_region,
			levelselect_frame_region, castle_lvlselect_region, yes_region, no_region;
	// tiles: normal, pressed, locked
	public ITiledTextureRegion blank_button_region;
	// tiles: 1, 2, 3 stars
	public ITiledTextureRegion stars_levelselect_region;

	public Font font, fontLoad, fontBlack;
	public Music menu_music;
	public Sound btn_clicked_sound;

	private BitmapTextureAtlas splashTextureAtlas, commonTextureAtlas, menuTextureAtlas, levelSelectTextureAtlas;
	// where the next region of the atlas being filled goes
	private int atlasY;

	public static ResourcesManager getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Sets the shared references that every BaseScene copies in its constructor, so it must come
	 * before any scene is built.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vbom)
	{
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		// a new engine loads the groups again for itself
		getInstance().menuTextureAtlas = null;
		getInstance().levelSelectTextureAtlas = null;
		// These base paths are static settings of the factories, so every file name given later is
		// looked up under gfx/ or mfx/ in the assets.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		MusicFactory.setAssetBasePath("mfx/");
		SoundFactory.setAssetBasePath("mfx/");
	}

	public void loadSplashScreen()
	{
		// The splash has an atlas of its own, so unloadSplashScreen can free it without touching
		// the menu art.
		splashTextureAtlas = createAtlas();
		splash_region = createRegion(splashTextureAtlas, "splash.png", 1);
		splashTextureAtlas.load();
	}

	public void unloadSplashScreen()
	{
		splashTextureAtlas.unload();
		// Nulling the region means a splash built after this point would get a null region.
		splash_region = null;
	}

	/** The menu's art, and the first time also the shared art, the fonts and the sounds. */
	public void loadMenuResources()
	{
		// The common atlas, the fonts and the audio are made only in this branch, so a group made
		// anew for a new engine gets all of them made anew with it.
		if (menuTextureAtlas == null)
		{
			commonTextureAtlas = createAtlas();
			loadingregion = createRegion(commonTextureAtlas, "background.png", 1);
			window_region = createRegion(commonTextureAtlas, "window.png", 1);
			// The common atlas is filled completely and loaded before the menu atlas is made,
			// because createAtlas resets the cursor that both share.
			commonTextureAtlas.load();

			menuTextureAtlas = createAtlas();
			play_region = createRegion(menuTextureAtlas, "play.png", 1);
			sound_region = createRegion(menuTextureAtlas, "sound.png", 1);
			rate_region = createRegion(menuTextureAtlas, "rate.png", 1);
			share_region = createRegion(menuTextureAtlas, "share.png", 1);
			moregames_region = createRegion(menuTextureAtlas, "more_games.png", 1);
			exit_region = createRegion(menuTextureAtlas, "exit.png", 1);
			newGame_region = createRegion(menuTextureAtlas, "new_game.png", 1);
			newGame_region2 = createRegion(menuTextureAtlas, "new_game2.png", 1);
			title_region = createRegion(menuTextureAtlas, "title.png", 1);
			sound_bar_region = createRegion(menuTextureAtlas, "sound_bar.png", 1);
			sound_knob_region = createRegion(menuTextureAtlas, "sound_knob.png", 1);
			close_region = createRegion(menuTextureAtlas, "close.png", 1);
			not_now_region = createRegion(menuTextureAtlas, "not_now.png", 1);

			Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
			font = createFont(typeface, 50, Color.WHITE);
			fontLoad = createFont(typeface, 60, Color.WHITE);
			fontBlack = createFont(typeface, 50, Color.BLACK);

			try
			{
				menu_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "menu_music.wav");
				menu_music.setLooping(true);
				btn_clicked_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "click.wav");
			}
			catch (IOException e)
			{
				// The checked IOException becomes an unchecked one, so a missing audio file fails
				// the menu load outright.
				throw new IllegalStateException(e);
			}
		}
		// Runs on every call, so the menu atlas freed by unloadMenuTextures is loaded again when
		// the menu comes back.
		menuTextureAtlas.load();
	}

	public void unloadMenuTextures()
	{
		menuTextureAtlas.unload();
	}

	public void loadLevelSelectResources()
	{
		if (levelSelectTextureAtlas == null)
		{
			levelSelectTextureAtlas = createAtlas();
			back_button_region = createRegion(levelSelectTextureAtlas, "back.png", 1);
			resetlevels_button_region = createRegion(levelSelectTextureAtlas, "reset.png", 1);
			change_button_region = createRegion(levelSelectTextureAtlas, "arrow.png", 1);
			levelselect_frame_region = createRegion(levelSelectTextureAtlas, "level_frame.png", 1);
			castle_lvlselect_region = createRegion(levelSelectTextureAtlas, "castle.png", 1);
			yes_region = createRegion(levelSelectTextureAtlas, "yes.png", 1);
			no_region = createRegion(levelSelectTextureAtlas, "no.png", 1);
			// With 3 tile columns the image is split into three tiles of equal width, side by
			// side.
			blank_button_region = createRegion(levelSelectTextureAtlas, "level_button.png", 3);
			stars_levelselect_region = createRegion(levelSelectTextureAtlas, "stars.png", 3);
		}
		levelSelectTextureAtlas.load();
	}

	public void unloadLevelSelectTextures()
	{
		levelSelectTextureAtlas.unload();
	}

	/** Drops the children of the scene being left. */
	public void unloadScene(Scene scene)
	{
		// Only the entity tree is dropped; texture atlases stay loaded until their own unload
		// method runs.
		scene.detachChildren();
	}

	private BitmapTextureAtlas createAtlas()
	{
		// The cursor restarts at the top for each new atlas, so all regions of one atlas must be
		// created before the next createAtlas call.
		atlasY = 0;
		// Every region of a group is stacked at x 0, so their heights plus one pixel each must fit
		// within the 2048 rows.
		return new BitmapTextureAtlas(engine.getTextureManager(), 2048, 2048);
	}

	/** The next region of the atlas, below the last one; an image of several tiles has them in a row. */
	private ITiledTextureRegion createRegion(BitmapTextureAtlas atlas, String file, int tileColumns)
	{
		// Each image is placed at x 0 and at the cursor's y, as tileColumns tiles in a single row.
		ITiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, activity, file, 0, atlasY, tileColumns, 1);
		// The extra pixel leaves a gap between images: a first image 100 tall fills rows 0 to 99,
		// and the next one starts at 101.
		atlasY += region.getHeight() + 1;
		return region;
	}

	private Font createFont(Typeface typeface, float size, int color)
	{
		// Each font draws its glyphs on its own 256 by 256 texture, and it has to be loaded before
		// any Text can use it.
		Font font = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 256, 256, typeface, size, color);
		font.load();
		return font;
	}
}
