// Stand-in for AndEngine's MenuScene: a down or move selects the item under it, an up on an item
// clicks it. Items stay where they are placed.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	private final List<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	/**
	 * Ignores the camera, which AndEngine's MenuScene keeps for laying out its items.
	 */
	public MenuScene(Camera pCamera) {
	}

	public void addMenuItem(IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild((Entity) pMenuItem);
	}

	public void buildAnimations() {
	}

	public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mSelectedMenuItem != null) {
			mSelectedMenuItem.onUnselected();
			mSelectedMenuItem = null;
		}
		for (IMenuItem menuItem : mMenuItems) {
			if (menuItem.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
				if (!pSceneTouchEvent.isActionUp()) {
					mSelectedMenuItem = menuItem;
					menuItem.onSelected();
					return true;
				}
				final float[] local = menuItem.convertSceneCoordinatesToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				// Throws when no listener is set; AndEngine's MenuScene checks for one first.
				return mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, local[0], local[1]);
			}
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
