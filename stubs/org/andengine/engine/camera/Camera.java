// Stand-in for AndEngine's Camera: the visible rectangle of the scene. It follows no entity.
package org.andengine.engine.camera;

import org.andengine.entity.Entity;

public class Camera {
	private final float mXMin, mYMin, mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getCenterX() {
		return mXMin + mWidth / 2;
	}

	public float getCenterY() {
		return mYMin + mHeight / 2;
	}

	public void setChaseEntity(Entity pChaseEntity) {
	}
}
