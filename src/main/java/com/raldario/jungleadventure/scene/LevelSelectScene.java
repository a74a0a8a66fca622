/*
 * Builds the level-select screen: a back and a reset button on a fixed container, plus four
 * 1200-wide world pages of fifteen level buttons each, which arrow buttons slide sideways.
 * Progress comes from the private "levels" preferences, where world k keeps a semicolon-separated
 * string under "points"+k. An older single "points" string is first split into those keys. Each
 * world's entry count decides how many of its levels are open, and each entry's second comma field
 * picks its star tile. Pressing an open level unloads this scene and starts the game scene with
 * that level's number.
 */
package com.raldario.jungleadventure.scene;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.raldario.jungleadventure.FacebookInterstitialAdsController;
import com.raldario.jungleadventure.base.BaseScene;
import com.raldario.jungleadventure.extras.ConfirmWindowBase;
import com.raldario.jungleadventure.manager.ResourcesManager;
import com.raldario.jungleadventure.manager.SceneManager;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class LevelSelectScene extends BaseScene{
      /**
       * Root container for both buttons and the sliding world pages, so moving or hiding it moves
       * all of them at once.
       */
      private Entity all;
      /**
       * Confirmation window built over `all`; the reset button displays it.
       */
      private ConfirmWindowBase confirm;
      private Music music;
      private Sprite splash;
	@Override
	public void createScene() {
		resourcesManager.activity.setAdVisible(true);
        FacebookInterstitialAdsController.getInterstitialAdsController().showInterstitial();
		// `all` and the confirm window must exist before createLevels, which attaches both buttons
		// and the pages to `all`.
		all=new Entity();
		confirm=new ConfirmWindowBase(vbom, this, all);
		createBackground();
		createLevels();
		// Set after the buttons are built; the level buttons read `music` only when touched, so it
		// is set by then.
		music=ResourcesManager.getInstance().menu_music;
		music.play();
	}

	 private void createBackground()
	    {
	        // Full-screen 1200x704 background centred at (600,352), with GL dithering enabled
	        // right before it draws.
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
	    public void cancelButton()
	    {
	    	all.setVisible(true);
	    }
	private void createLevels(){
		
		// Sliding container for every world page; it is final so the arrow handlers can move it,
		// and once a slide ends its x is minus 1200 times the page shown.
		final Entity entity;
		ButtonSprite button;
		Text text;
		entity=new Entity();
		/////BACK BUTTON
		ButtonSprite backbutton=new ButtonSprite(80, 180, resourcesManager.back_button_region, vbom)
		{
			@Override
	    	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	    	{
				 super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					 
	             // Release leaves for the menu: ads hidden, level-select textures and this scene
	             // unloaded, then the menu loaded; a press only plays the click sound.
	             if(pSceneTouchEvent.isActionUp())
	             {
	            	 resourcesManager.activity.setAdVisible(false);
	            	 ResourcesManager.getInstance().unloadLevelSelectTextures();
		             resourcesManager.unloadScene(LevelSelectScene.this);
		             SceneManager.getInstance().loadMenuScene(engine);
	             }
	             else if(pSceneTouchEvent.isActionDown())
	             {
	 	    		 resourcesManager.btn_clicked_sound.play();
	             }
	            return true;
	        };
		};
		all.attachChild(backbutton);
		registerTouchArea(backbutton);
		//////RESET BUTTON
		ButtonSprite resetbutton=new ButtonSprite(1120, 180, resourcesManager.resetlevels_button_region, vbom)
		{
			@Override
	    	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	    	{
				 super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					 
	             if(pSceneTouchEvent.isActionUp())
	             {
		             // Opens the confirm window and parks `all` at y -1000, out of view, while it
		             // is open.
		             confirm.display(LevelSelectScene.this, camera);
		             all.setY(-1000);
	             }
	             else if(pSceneTouchEvent.isActionDown())
	             {
	 	    		 resourcesManager.btn_clicked_sound.play();
	             }
	            return true;
	        };
		};
		all.attachChild(resetbutton);
		registerTouchArea(resetbutton);
		// Page count; the k<3 test for right arrows below assumes it is 4, so the last page gets
		// no right arrow.
		int worlds_count=4;
		final SharedPreferences prefs=ResourcesManager.getInstance().activity.getSharedPreferences("levels", resourcesManager.activity.MODE_PRIVATE);
		// split the old single "points" entry into per-world entries
		String oldLevels=prefs.getString("points", "");
		// A missing key reads as the empty default, so this runs only while the old entry still
		// exists.
		if(oldLevels.length()>0){
			String oldEntries[]=oldLevels.split(";");
			String currentPoints="";
			for(int i=0; i<oldEntries.length; i++){
				currentPoints+=oldEntries[i]+";";
				// After the fifteenth entry (index 14) the buffer is stored as "points0" and
				// cleared, so the next entries build "points1". The last entry stores what is
				// left, in "points0" while it is among the first fifteen.
				if(i==14||i==oldEntries.length-1){
					prefs.edit().putString(i<15?"points0":"points1", currentPoints).commit();
					currentPoints="";
				}
			}
			// Dropping the old key makes the check above fail on every later visit.
			prefs.edit().remove("points").commit();
		}
		// Each world is a 1200-wide page placed at x offset k*1200, and the arrows slide the whole
		// entity to the page beside the arrow's own, wherever a running slide has left it.
		for(int k=0; k<worlds_count; k++){
			final int world=k;
			if(k>0){
				// Left arrow on every page but the first: on release it slides from the current x
				// to -(world-1)*1200, e.g. from page 2 to x -1200 over 0.35 s.
				button=new ButtonSprite(80+k*1200, 370, resourcesManager.change_button_region, vbom)
				{
					@Override
			    	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			    	{
						 super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
							 
			             if(pSceneTouchEvent.isActionUp())
			             {
				            entity.registerEntityModifier(new MoveXModifier(0.35f, entity.getX(), -(world-1)*1200, EaseStrongOut.getInstance()));
			             }
			             else if(pSceneTouchEvent.isActionDown())
			             {
			 	    		 resourcesManager.btn_clicked_sound.play();
			             }
			             return true;
			        };
				};
				entity.attachChild(button);
				registerTouchArea(button);
			}
			if(k<3){
				// Right arrow on every page but the last, drawn flipped; from page 2 it slides to
				// x -3600, showing page 3.
				button=new ButtonSprite(1120+k*1200, 370, resourcesManager.change_button_region, vbom)
				{
					@Override
			    	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			    	{
						 super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
							 
			             if(pSceneTouchEvent.isActionUp())
			             {
				             entity.registerEntityModifier(new MoveXModifier(0.35f, entity.getX(), -(world+1)*1200, EaseStrongOut.getInstance()));
			             }
			             else if(pSceneTouchEvent.isActionDown())
			             {
			 	    		 resourcesManager.btn_clicked_sound.play();
			             }
				        return true;
				        };
				};
				button.setFlippedHorizontal(true);
				entity.attachChild(button);
				registerTouchArea(button);
			}
			Sprite frame=new Sprite (600+k*1200, 403,resourcesManager.levelselect_frame_region, vbom);
			entity.attachChild(frame);
			// Range label, e.g. "16 - 30" for k=1.
			text=new Text(385+k*1200, 640, resourcesManager.font, (k*15+1)+" - "+(k*15+15), vbom);
			text.setScale(0.75f);
			entity.attachChild(text);
			// A world with no saved key gives "", which split turns into one empty entry, so
			// entries.length is 1 then and the tests below also check entries[0].
			final String points=prefs.getString("points"+k, "");
			String entries[]=points.split(";");
			for(int j=0; j<3; j++){
				for(int i=0; i<5; i++){
					final int row=j;
					final int column=i;
					// Level n = k*15 + (i+1) + j*5, with column i at x 300 to 900 on the page and
					// row j from y 520 down to 220; e.g. k=1, j=2, i=3 is level 29 at (1950, 220).
					button=new ButtonSprite(300+k*1200+i*150, 520-j*150, resourcesManager.blank_button_region, vbom){
						// Set by a press on this button, so a release starts the level only after
						// one; other actions return false.
						boolean canExecute=false;
						@Override
						public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
				    	{
							 super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
								 
				             switch(pSceneTouchEvent.getAction())
				             {
				                 case TouchEvent.ACTION_DOWN:
				                	 resourcesManager.btn_clicked_sound.play();
				                	 canExecute=true;
				                     break;
				                 case TouchEvent.ACTION_UP:
				                 if(canExecute)
				                 {
				                	 // Rewound so a later play() starts the menu music from its
				                	 // beginning.
				                	 music.pause();
					 		         music.seekTo(0);
					 		         resourcesManager.unloadScene(LevelSelectScene.this);
					 			     // Same number as the tile's label, e.g. world 0, row 1,
					 			     // column 2 starts level 8.
					 			     SceneManager.getInstance().loadGameScene(engine, world*15+(column+1)+row*5);
				                 }
				                 break;
				                 default:
				                	 return false;
				             }
				            return true;
				        };
					};
					// With no saved entries only the world's first level is open; otherwise level
					// n is open while n is at most entries.length+k*15+1, so 3 entries in world 0
					// open levels 1 to 4; worlds after the first also need "world_unlocked"+k set.
					entity.attachChild(button);
					// locked levels show the locked tile and get no touch area
					if(((k*15+(i+1)+j*5)!=k*15+1)&&((entries.length==1)&&(entries[0].equals(""))))
						button.setCurrentTileIndex(2);
					else if((entries.length+k*15+1)<(k*15+(i+1)+j*5))
						button.setCurrentTileIndex(2);
					else if((k!=0)&&(!prefs.getBoolean("world_unlocked"+k, false)))
						button.setCurrentTileIndex(2);
					else{
						registerTouchArea(button);
						// Local levels 7 and 15 of each world, where n%15 is 7 or 0, show a castle
						// in place of their number.
						if((((k*15+(i+1)+j*5)%15)==0)||(((k*15+(i+1)+j*5)%15)==7)){
						Sprite castle=new Sprite(button.getX(), button.getY(), resourcesManager.castle_lvlselect_region, vbom);
						entity.attachChild(castle);
						}
						else{
						text=new Text(button.getX(), button.getY()-5, resourcesManager.fontBlack, String.valueOf(k*15+(i+1)+j*5), vbom);
						text.setScale(0.75f);
						entity.attachChild(text);
						}
						// Stars only for levels with a saved entry; entry j*5+i belongs to this
						// level, and its second comma field "1" to "3" picks tile 0 to 2, while
						// any other value keeps the sprite's starting tile.
						if(((entries.length+k*15)>=(k*15+(i+1)+j*5))&&(!entries[0].equals(""))){
							TiledSprite stars=new TiledSprite(button.getX(), button.getY()-50, resourcesManager.stars_levelselect_region, vbom);
							String sCount=entries[j*5+i].split(",")[1];
							if(sCount.equals("1"))
								stars.setCurrentTileIndex(0);
							else if (sCount.equals("2"))
								stars.setCurrentTileIndex(1);
							else if (sCount.equals("3"))
								stars.setCurrentTileIndex(2);
							entity.attachChild(stars);
						}
					}
				}
			}
		
		}
		all.attachChild(entity);
		attachChild(all);
		// Binds each press to the area it began on, so the later move and up events reach that
		// same button.
		setTouchAreaBindingOnActionDownEnabled(true);
	}
	@Override
	public void onBackKeyPressed() {
	    // Leaves like the back button, but without unloading this scene.
	    resourcesManager.btn_clicked_sound.play();
	    resourcesManager.activity.setAdVisible(false);
	    ResourcesManager.getInstance().unloadLevelSelectTextures();
	    SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LEVELSELECT;
	}

	@Override
	public void disposeScene() {
	}


	@Override
	public boolean onKeyPressed(int keyCode, KeyEvent event) {
		return false;
	}
}
