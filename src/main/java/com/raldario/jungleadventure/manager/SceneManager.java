package com.raldario.jungleadventure.manager;

import com.raldario.jungleadventure.base.BaseScene;
import com.raldario.jungleadventure.scene.LevelSelectScene;
import com.raldario.jungleadventure.scene.LoadingScene;
import com.raldario.jungleadventure.scene.MainMenuScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Builds each scene afresh when it is opened, hands it to the engine and disposes the scene left.
 * There is no current scene while the splash shows.
 */
public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene currentScene;

	public enum SceneType
	{
		SCENE_MENU,
		SCENE_LEVELSELECT,
		SCENE_LOADING,
	}

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}

	public BaseScene getCurrentScene()
	{
		return currentScene;
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		ResourcesManager resourcesManager = ResourcesManager.getInstance();
		resourcesManager.loadSplashScreen();
		// With no current scene, the first setScene disposes nothing. The splash is a plain Scene
		// that this class never disposes.
		currentScene = null;
		Scene splashScene = new Scene();
		splashScene.attachChild(new Sprite(600, 352, resourcesManager.splash_region, resourcesManager.vbom));
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	public void createMenuScene()
	{
		// The menu becomes the engine's scene before the splash art is unloaded, so the splash is
		// never drawn without its texture.
		loadMenuScene(ResourcesManager.getInstance().engine);
		ResourcesManager.getInstance().unloadSplashScreen();
	}

	public void loadMenuScene(Engine engine)
	{
		ResourcesManager.getInstance().loadMenuResources();
		setScene(engine, new MainMenuScene());
	}

	public void loadLevelSelectScene(Engine engine)
	{
		// Resources load before the scene is built, because its constructor runs createScene,
		// which reads them.
		ResourcesManager.getInstance().loadLevelSelectResources();
		setScene(engine, new LevelSelectScene());
	}

	/** The gameplay scene is not part of this project: a level opens the loading screen. */
	public void loadGameScene(Engine engine, int level)
	{
		// The level number is not used here.
		setScene(engine, new LoadingScene());
	}

	private void setScene(Engine engine, BaseScene scene)
	{
		BaseScene sceneLeft = currentScene;
		// currentScene changes before the old scene is disposed, so disposeScene already sees the
		// new one as current. The engine switches first, so it never shows a disposed scene.
		currentScene = scene;
		engine.setScene(scene);
		if (sceneLeft != null)
		{
			sceneLeft.disposeScene();
		}
	}
}
