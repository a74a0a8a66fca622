/*
 * Builds the window and its two buttons once; display then attaches the window to a scene and
 * registers both buttons there as touch areas. No undoes what display did: it detaches the window,
 * unregisters the buttons, puts the entity passed as all back at y 0 and calls cancelButton on the
 * level select, so display must have run first, and the window can then be shown again. Yes leaves
 * the window where it is, because the whole scene is emptied and a new level select replaces it.
 */
package com.raldario.jungleadventure.extras;

import android.app.Activity;

import com.raldario.jungleadventure.R;
import com.raldario.jungleadventure.base.BaseScene;
import com.raldario.jungleadventure.manager.ResourcesManager;
import com.raldario.jungleadventure.manager.SceneManager;
import com.raldario.jungleadventure.scene.LevelSelectScene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The level select's window asking to reset all levels. Yes clears the "levels" preferences and
 * builds the level select again; No closes the window and brings the pages back.
 */
public class ConfirmWindowBase {

	private final Sprite window;
	private final ButtonSprite yesButton;
	private final ButtonSprite noButton;

	public ConfirmWindowBase(VertexBufferObjectManager vbom, final LevelSelectScene levelSelectScene, final Entity all)
	{
		final ResourcesManager resourcesManager = ResourcesManager.getInstance();
		window = new Sprite(0, 0, resourcesManager.window_region, vbom);
		// The text and both buttons are placed in the window's own coordinates, so they move with
		// it when display positions the window.
		window.attachChild(new Text(400, 330, resourcesManager.font, resourcesManager.activity.getString(R.string.reset_question), vbom));
		yesButton = BaseScene.createButton(250, 130, resourcesManager.yes_region, new Runnable() {
			@Override
			public void run() {
				// commit writes synchronously, so the cleared progress is already stored when the
				// level select is built again two lines below.
				resourcesManager.activity.getSharedPreferences("levels", Activity.MODE_PRIVATE).edit().clear().commit();
				// unloadScene only detaches the old scene's children; its texture atlas stays
				// loaded for the new level select.
				resourcesManager.unloadScene(levelSelectScene);
				SceneManager.getInstance().loadLevelSelectScene(resourcesManager.engine);
			}
		});
		noButton = BaseScene.createButton(550, 130, resourcesManager.no_region, new Runnable() {
			@Override
			public void run() {
				window.detachSelf();
				// Touch areas are registered on the scene apart from the entity tree, so detaching
				// the window alone would leave both buttons taking touches.
				levelSelectScene.unregisterTouchArea(yesButton);
				levelSelectScene.unregisterTouchArea(noButton);
				// Puts the moved pages back where they were before the window was shown.
				all.setY(0);
				levelSelectScene.cancelButton();
			}
		});
		window.attachChild(yesButton);
		window.attachChild(noButton);
	}

	/** Shows the window at the camera's centre. */
	public void display(Scene scene, Camera camera)
	{
		// With the camera at (600, 352), the level select tests tap Yes at (450, 232) and No at
		// (750, 232).
		window.setPosition(camera.getCenterX(), camera.getCenterY());
		scene.attachChild(window);
		scene.registerTouchArea(yesButton);
		scene.registerTouchArea(noButton);
	}
}
