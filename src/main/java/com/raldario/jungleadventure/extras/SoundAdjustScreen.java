/*
 * Each createControl call joins a label, a bar that takes touches and a knob that only follows it,
 * and binds them to one audio manager and one preference key. Both controls share the prefs field,
 * and every bar touch goes through the same three steps: set the volume, store it, move the knob
 * with placeKnob. A knob starts at the stored volume, or at the right end when nothing was saved.
 */
package com.raldario.jungleadventure.extras;

import android.app.Activity;
import android.content.SharedPreferences;

import com.raldario.jungleadventure.R;
import com.raldario.jungleadventure.base.BaseScene;
import com.raldario.jungleadventure.manager.ResourcesManager;

import org.andengine.audio.BaseAudioManager;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The sound screen, shown in place of the menu: one bar for the music and one for the effects. A
 * touch along a bar sets that volume from 0 at its left end to 1 at its right end, applies it and
 * stores it in the "sound" preferences. The close button brings the menu back.
 */
public class SoundAdjustScreen extends Scene {

	private final ResourcesManager resourcesManager = ResourcesManager.getInstance();
	private final SharedPreferences prefs = resourcesManager.activity.getSharedPreferences("sound", Activity.MODE_PRIVATE);

	public SoundAdjustScreen(VertexBufferObjectManager vbom, final Scene scene, final MenuScene menuChildScene)
	{
		setBackgroundEnabled(false);
		// Binding on action down sends the move events of a drag to the bar that took the down,
		// even once the finger leaves it, so the clamp in onAreaTouched can hold the volume at 0
		// or 1.
		setTouchAreaBindingOnActionDownEnabled(true);
		attachChild(new Sprite(600, 352, resourcesManager.window_region, vbom));
		createControl(vbom, R.string.music, 440, resourcesManager.engine.getMusicManager(), "sound_music");
		createControl(vbom, R.string.effects, 300, resourcesManager.engine.getSoundManager(), "sound_effects");
		ButtonSprite closeButton = BaseScene.createButton(600, 170, resourcesManager.close_region, new Runnable() {
			@Override
			public void run() {
				scene.setChildScene(menuChildScene);
			}
		});
		attachChild(closeButton);
		registerTouchArea(closeButton);
	}

	private void createControl(VertexBufferObjectManager vbom, int label, float y, final BaseAudioManager<?> audioManager, final String key)
	{
		attachChild(new Text(340, y, resourcesManager.font, resourcesManager.activity.getString(label), vbom));
		final Sprite knob = new Sprite(0, y, resourcesManager.sound_knob_region, vbom);
		Sprite bar = new Sprite(700, y, resourcesManager.sound_bar_region, vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// The local x over the bar's width gives the fraction, clamped to 0..1: on a bar
				// 400 wide, a touch at local 100 gives 0.25, and a drag out to local -30 gives 0.
				float volume = Math.max(0, Math.min(1, pTouchAreaLocalX / getWidth()));
				audioManager.setMasterVolume(volume);
				// Runs on every event of a drag, moves included, so the last position touched is
				// the one stored.
				prefs.edit().putFloat(key, volume).commit();
				placeKnob(knob, this, volume);
				return true;
			}
		};
		// The default 1f places a new player's knob at the bar's right end.
		placeKnob(knob, bar, prefs.getFloat(key, 1f));
		attachChild(bar);
		attachChild(knob);
		registerTouchArea(bar);
	}

	private static void placeKnob(Sprite knob, Sprite bar, float volume)
	{
		// Treats the bar's x as its centre: a bar at 700 and 400 wide starts at 500, so a volume
		// of 0.25 puts the knob at 500 + 100 = 600.
		knob.setX(bar.getX() - bar.getWidth() / 2 + volume * bar.getWidth());
	}
}
