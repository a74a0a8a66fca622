package com.raldario.jungleadventure.extras;

import android.app.Activity;

import com.raldario.jungleadventure.GameActivity;
import com.raldario.jungleadventure.R;
import com.raldario.jungleadventure.base.BaseScene;
import com.raldario.jungleadventure.manager.ResourcesManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The rate prompt, shown in place of the menu: a question, Rate and Not now. Rate stores
 * "rate_accepted" in the "facebook" preferences and opens the game's store page. When the prompt
 * came from Exit, either answer then ends the app as Exit does; else it brings the menu back.
 */
public class FacebookConnect extends Scene {

	/**
	 * This is read when the object is built, so ResourcesManager must be prepared before any
	 * prompt is made.
	 */
	private final GameActivity activity = ResourcesManager.getInstance().activity;
	private final Scene scene;
	private final MenuScene menuChildScene;
	private final boolean fromExit;

	public FacebookConnect(VertexBufferObjectManager vbom, Scene scene, MenuScene menuChildScene, boolean fromExit)
	{
		this.scene = scene;
		this.menuChildScene = menuChildScene;
		this.fromExit = fromExit;
		ResourcesManager resourcesManager = ResourcesManager.getInstance();
		// With no background, the scene behind the prompt stays visible.
		setBackgroundEnabled(false);
		attachChild(new Sprite(600, 352, resourcesManager.window_region, vbom));
		attachChild(new Text(600, 450, resourcesManager.font, activity.getString(R.string.rate_question), vbom));
		createAnswer(450, resourcesManager.rate_region, true);
		createAnswer(750, resourcesManager.not_now_region, false);
	}

	private void createAnswer(float x, ITextureRegion region, final boolean rate)
	{
		ButtonSprite button = BaseScene.createButton(x, 250, region, new Runnable() {
			@Override
			public void run() {
				if (rate)
				{
					// The answer is stored before the store opens, so it is kept even when the app
					// ends right after.
					activity.getSharedPreferences("facebook", Activity.MODE_PRIVATE).edit().putBoolean("rate_accepted", true).commit();
					activity.openStoreLink("market://details?id=" + activity.getPackageName());
				}
				// This runs after Rate too, so Rate from Exit opens the store page and then ends
				// the app.
				if (fromExit)
				{
					activity.destroyAdView();
					// System.exit ends the process without the activity's lifecycle callbacks, so
					// the ad view is released first.
					System.exit(0);
				}
				else
					scene.setChildScene(menuChildScene);
			}
		});
		attachChild(button);
		registerTouchArea(button);
	}
}
