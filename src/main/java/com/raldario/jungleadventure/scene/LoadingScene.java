/*
 * Loading screen: a full-screen dithered background with the localized loading text, shown while
 * the ad rectangle is visible. The rectangle is hidden again by the back key or when the scene is
 * disposed. Touches on the scene switch to other scenes through the scene manager.
 */
package com.raldario.jungleadventure.scene;

import android.util.Log;
import android.view.KeyEvent;

import com.raldario.jungleadventure.R;
import com.raldario.jungleadventure.base.BaseScene;
import com.raldario.jungleadventure.manager.ResourcesManager;
import com.raldario.jungleadventure.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class LoadingScene extends BaseScene
{      

    @Override
    public void createScene()
    {
        ResourcesManager.getInstance().activity.setAdRectangleVisible(true);

        Sprite background=new Sprite(600, 352, 1200, 704, resourcesManager.loadingregion, vbom)
        {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) 
            {
               super.preDraw(pGLState, pCamera);
               pGLState.enableDither();
            }
        };
        attachChild(background);
       
        Text text=new Text(600,600,resourcesManager.fontLoad,
         activity.getString(R.string.loading),vbom);
        attachChild(text);
       
        // each touch alternates between the level select and the menu scene
        setOnSceneTouchListener(new IOnSceneTouchListener(){
            // Touch counter kept in the listener for the scene's life: even counts load the level
            // select and odd ones the menu, so the first touch goes to the level select.
            int i=0;
           @Override
           public boolean onSceneTouchEvent(Scene pScene,
                  TouchEvent pSceneTouchEvent) {
             if(i%2==0){
                  SceneManager.getInstance().loadLevelSelectScene(engine);
                  Log.e("sdfd", "load level");
                  i++;
             } else {
                  SceneManager.getInstance().loadMenuScene(engine);
                  Log.e("sdfsdf", "load menu");
                  i++;
             }
              // Returning false reports the touch as not consumed.
              return false;
           }
           
        });
    }

    @Override
    public void onBackKeyPressed()
    {
        resourcesManager.activity.setAdRectangleVisible(false);
    }

    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_LOADING;
    }

    @Override
    public void disposeScene()
    {
    	ResourcesManager.getInstance().activity.setAdRectangleVisible(false);
    }

	@Override
	public boolean onKeyPressed(int keyCode, KeyEvent event) {
		return false;
	}
}
