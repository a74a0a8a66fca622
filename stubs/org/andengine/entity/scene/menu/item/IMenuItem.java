// Stand-in for AndEngine's IMenuItem.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.scene.ITouchArea;

public interface IMenuItem extends ITouchArea {
	int getID();

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void onSelected();

	void onUnselected();
}
