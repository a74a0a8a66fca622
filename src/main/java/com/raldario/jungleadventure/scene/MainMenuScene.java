/*
 * Main menu scene: draws the background, builds a transparent menu child scene with eight sprite
 * items and a pulsing title, and routes every item click through onMenuItemClicked by item ID. On
 * creation it seeds default music and effect volumes in the "sound" preferences and applies them
 * as master volumes before the menu music plays. Play hands over to the level select, while exit
 * may first show a child scene depending on counters in the "facebook" preferences. The other
 * items open store pages or external links through the activity.
 */
package com.raldario.jungleadventure.scene;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;

import com.raldario.jungleadventure.CookieInfoDialog;
import com.raldario.jungleadventure.FacebookInterstitialAdsController;
import com.raldario.jungleadventure.FacebookLikeByQ;
import com.raldario.jungleadventure.base.BaseScene;
import com.raldario.jungleadventure.extras.FacebookConnect;
import com.raldario.jungleadventure.extras.SoundAdjustScreen;
import com.raldario.jungleadventure.manager.ResourcesManager;
import com.raldario.jungleadventure.manager.SceneManager;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener{
	private MenuScene menuChildScene;
	/**
	 * IDs given to the menu items in createMenuChildScene and matched in onMenuItemClicked.
	 */
	private final int MENU_PLAY = 0;
    private final int MENU_OPTIONS = 1;
    private final int MENU_EXIT = 2;
    private final int MENU_SOUND=3;
    private final int MENU_RATE=4;
    private final int MENU_SHARE=5;
    private final int MENU_OTHER=6;
    private final int MENU_NEW_GAME=7;
    private final int MENU_NEW_GAME_2=8;
 
    /**
     * The "sound" preferences, also used by the Play case for its start counter.
     */
    private SharedPreferences prefs;
    /**
     * The "facebook" preferences, holding the exit counter and the rate flags.
     */
    private SharedPreferences prefs2;

	private Sprite soundDisabled;
	private boolean isSoundEnabled=true;
	private Music music;
	

	private String newGame_URL="com.example.gameone";
	private String newGame_URL_2="com.example.gametwo";
	
    @Override
    public void createScene()
    {
    	FacebookLikeByQ.showDialog(activity);
    	FacebookInterstitialAdsController.getInterstitialAdsController().showInterstitial();
    	resourcesManager.activity.setAdVisible(false);
		resourcesManager.activity.setAdRectVisible(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
        createBackground();
        createMenuChildScene();
        // Stops the camera from following any entity.
        camera.setChaseEntity(null);
        
        prefs=
 		   ResourcesManager.getInstance().activity.
 		   getSharedPreferences("sound",resourcesManager.activity.MODE_PRIVATE);
        // A default of -100 marks a missing key, so 0.2 for music and 1 for effects are written
        // only when a key is absent or negative; a stored 0 stays.
        if(prefs.getFloat("sound_music", -100)<0)prefs.edit().putFloat("sound_music", 0.2f).commit();
        if(prefs.getFloat("sound_effects", -100)<0)prefs.edit().putFloat("sound_effects", 1f).commit();
        
        // Both keys exist by now, so the 1f fallbacks are not reached.
        ResourcesManager.getInstance().engine.getMusicManager().setMasterVolume(prefs.getFloat("sound_music", 1f));
        ResourcesManager.getInstance().engine.getSoundManager().setMasterVolume(prefs.getFloat("sound_effects", 1f));
        music=ResourcesManager.getInstance().menu_music;
        music.play();
        prefs2 = activity.getSharedPreferences("facebook", activity.MODE_PRIVATE);
        prefs2.getBoolean("connected",false);
		new CookieInfoDialog(activity);
    }
   
    @Override
    public void onBackKeyPressed()
    {
    	// Destroys the ad view before System.exit ends the process, as the exit item also does.
    	resourcesManager.activity.destroyAdView();

        System.exit(0);
    }
 
    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_MENU;
    }
 
    @Override
    public void disposeScene()
    {
    }
 
    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
    {
    	// The click sound plays for every item, including IDs that fall to the default case.
    	resourcesManager.btn_clicked_sound.play();
        switch(pMenuItem.getID())
        {
            case MENU_PLAY:
                //Load Game Scene!
            	ResourcesManager.getInstance().unloadMenuTextures();
                SceneManager.getInstance().loadLevelSelectScene(engine);
                prefs.edit().putInt("firstStart", prefs.getInt("firstStart", 0)+1).commit();
                return true;
            case MENU_OPTIONS:
                return true;
            case MENU_EXIT:
            	Log.e("d", prefs2.getInt("when_show_rate_dialog", 0)+"      "+prefs2.getInt("exit_count", 0));
            	// The child scene shows only while rate_accepted is false and exit_count equals
            	// when_show_rate_dialog; with neither stored both read 0, so the first exit shows
            	// it and raises exit_count to 1, and a later exit with those values unchanged ends
            	// the process. Both paths add one to exit_count.
            	if(prefs2.getBoolean("rate_accepted", false)==false&&(prefs2.getInt("when_show_rate_dialog", 0)==prefs2.getInt("exit_count", 0))){
            		setChildScene(new FacebookConnect(vbom, this, menuChildScene, true));
            		prefs2.edit().putBoolean("rated",true).commit();
            		prefs2.edit().putInt("exit_count",prefs2.getInt("exit_count", 0)+1).commit();
            		return true;	
            	}
            	else{
            		prefs2.edit().putInt("exit_count",prefs2.getInt("exit_count", 0)+1).commit();
            		resourcesManager.activity.destroyAdView();
                	System.exit(0);
            		return true;
            	}
          
            case MENU_SOUND:
            	setChildScene(new SoundAdjustScreen(vbom, this, menuChildScene));
            	return true;
            case MENU_RATE:
            	// The store link uses this app's own package name.
            	this.activity.openStoreLink("market://details?id="+activity.getPackageName());
            	return true;
            case MENU_SHARE:
                // The app link is tried first; if starting it throws, for example when no app can
                // open it, the web page opens instead.
                try {
                    this.activity.startActivity(
                       new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")));
                } catch (Exception e) {
                  this.activity.startActivity(
                       new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/examplestudio")));

                }
                // This store page opens after the Facebook page whenever a store app can open it.
                this.activity.openStoreLink("market://details?id="+newGame_URL);
                return true;
            case MENU_OTHER:
            	this.activity.openStoreLink("market://search?q=pub:examplestudio");
            	return true;
            case MENU_NEW_GAME:
            	this.activity.openStoreLink("market://details?id="+newGame_URL);
            	return true;
            case MENU_NEW_GAME_2:
            	this.activity.openStoreLink("market://details?id="+newGame_URL_2);
            	return true;
            default:
                return false;
        }
    }
       
    private void createBackground()
    {
        attachChild(new Sprite(600, 352, 1200, 704, resourcesManager.loadingregion, vbom)
        {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) 
            {
               super.preDraw(pGLState, pCamera);
               pGLState.enableDither();
            }
        });
    }
   
    private void createMenuChildScene()
    {
        // The menu child scene is laid over this scene and uses the same camera.
        menuChildScene = new MenuScene(camera);
      
        // Play grows to 1.2 when selected and the others to 1.1; each returns to 1 when
        // unselected.
        final IMenuItem playMenuItem = new ScaleMenuItemDecorator( new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom), 1.2f, 1);
        final IMenuItem soundItem = new ScaleMenuItemDecorator(new SpriteMenuItem (MENU_SOUND, resourcesManager.sound_region, vbom), 1.1f, 1);
        final IMenuItem rateItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_RATE, resourcesManager.rate_region, vbom),1.1f, 1);
        final IMenuItem shareItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_SHARE, resourcesManager.share_region, vbom), 1.1f, 1);
        final IMenuItem moreItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_OTHER, resourcesManager.moregames_region, vbom),1.1f , 1);
        final IMenuItem exitItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_EXIT, resourcesManager.exit_region, vbom), 1.1f, 1);
        final IMenuItem newGameItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_NEW_GAME, resourcesManager.newGame_region, vbom), 1.1f, 1);
        final IMenuItem newGameItem2 = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_NEW_GAME_2, resourcesManager.newGame_region2, vbom), 1.1f, 1);


        menuChildScene.addMenuItem(playMenuItem);
        menuChildScene.addMenuItem(soundItem);
        menuChildScene.addMenuItem(rateItem);
        menuChildScene.addMenuItem(shareItem);
        menuChildScene.addMenuItem(moreItem);
        menuChildScene.addMenuItem(exitItem);
        menuChildScene.addMenuItem(newGameItem);
        menuChildScene.addMenuItem(newGameItem2);



        // Animations are built after every item is added and before the positions below are set,
        // so the explicit positions are the ones kept.
        menuChildScene.buildAnimations();
        
        // With its background off, this scene's background sprite shows through the menu.
        menuChildScene.setBackgroundEnabled(false);
        
        // Play sits at the centre, two items beside it at y 352, and the other five in a row at y
        // 100.
        playMenuItem.setPosition(600, 352);
        soundItem.setPosition(1050, 100);
        rateItem.setPosition(380, 100);
        shareItem.setPosition(600, 100);
        moreItem.setPosition(820, 100);
        exitItem.setPosition(150, 100);
        newGameItem.setPosition(1050, 352);
        newGameItem2.setPosition(150, 352);

        Sprite title=new Sprite(600, 580, resourcesManager.title_region, vbom);
        // The title scales from 1 to 1.1 over 2 s and back over 2 s, looping without end.
        title.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(2, 1, 1.1f), new ScaleModifier(2, 1.1f, 1))));
        menuChildScene.attachChild(title);
        menuChildScene.setOnMenuItemClickListener(this);
        new FacebookConnect(vbom, this, menuChildScene, false);
        // Set as the child scene last, once the items, title and listener are in place.
        setChildScene(menuChildScene);
    }


	@Override
	public boolean onKeyPressed(int keyCode, KeyEvent event) {
		return false;
	}
}
