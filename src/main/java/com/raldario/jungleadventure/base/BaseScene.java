package com.raldario.jungleadventure.base;

import android.view.KeyEvent;

import com.raldario.jungleadventure.GameActivity;
import com.raldario.jungleadventure.manager.ResourcesManager;
import com.raldario.jungleadventure.manager.SceneManager.SceneType;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Every game scene takes the engine, the activity, the camera and the vertex buffer manager from
 * ResourcesManager, and is built by createScene when it is made.
 */
public abstract class BaseScene extends Scene {

	protected Engine engine;
	protected GameActivity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;

	/**
	 * createScene runs at the end of this constructor, before the subclass's field initializers
	 * and constructor body, so it must not read fields the subclass sets itself.
	 */
	public BaseScene()
	{
		// The four fields are set before createScene so that it can use them;
		// ResourcesManager.prepareManager must have run first.
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneType getSceneType();

	public abstract void disposeScene();

	public abstract boolean onKeyPressed(int keyCode, KeyEvent event);

	/**
	 * A button of the dialogs: it clicks on down and runs onClick on up. The caller attaches it
	 * and registers it with the scene that gets its touches.
	 */
	public static ButtonSprite createButton(float x, float y, ITextureRegion region, final Runnable onClick)
	{
		final ResourcesManager resourcesManager = ResourcesManager.getInstance();
		return new ButtonSprite(x, y, region, resourcesManager.vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// The super call keeps the ButtonSprite's own pressed-state handling before the
				// click logic.
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.isActionUp())
				{
					onClick.run();
				}
				else if (pSceneTouchEvent.isActionDown())
				{
					// The click sounds on down and the action runs on up, so a full tap needs both
					// events.
					resourcesManager.btn_clicked_sound.play();
				}
				// Returning true marks every touch on the button as handled, including moves.
				return true;
			}
		};
	}
}
