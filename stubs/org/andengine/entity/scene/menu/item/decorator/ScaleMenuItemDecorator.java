// Stand-in for AndEngine's ScaleMenuItemDecorator: scales its item while it is selected, and
// passes all else on to it.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * Being an Entity, it keeps calls such as setScale or attachChild for itself; AndEngine's
 * decorator passes every call on to its item.
 */
public class ScaleMenuItemDecorator extends Entity implements IMenuItem {
	private final IMenuItem mMenuItem;
	private final float mSelectedScale, mUnselectedScale;

	public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
		mMenuItem = pMenuItem;
		mSelectedScale = pSelectedScale;
		mUnselectedScale = pUnselectedScale;
		onUnselected();
	}

	@Override
	public int getID() {
		return mMenuItem.getID();
	}

	@Override
	public void setPosition(float pX, float pY) {
		super.setPosition(pX, pY);
		mMenuItem.setPosition(pX, pY);
	}

	@Override
	public boolean contains(float pX, float pY) {
		return mMenuItem.contains(pX, pY);
	}

	@Override
	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
		return mMenuItem.convertSceneCoordinatesToLocalCoordinates(pX, pY);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return mMenuItem.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	@Override
	public void onSelected() {
		mMenuItem.setScale(mSelectedScale);
		mMenuItem.onSelected();
	}

	@Override
	public void onUnselected() {
		mMenuItem.setScale(mUnselectedScale);
		mMenuItem.onUnselected();
	}
}
