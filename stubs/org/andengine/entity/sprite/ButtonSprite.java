// Stand-in for AndEngine's ButtonSprite: shows tile 0 normal and tile 1 pressed, when it has one.
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends TiledSprite {

	/** Every region of this stand-in is tiled, one tile or more. */
	public ButtonSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		// A plain region throws here; AndEngine's constructor wraps it into a tiled one.
		super(pX, pY, (ITiledTextureRegion) pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (getTiledTextureRegion().getTileCount() > 1) {
			setCurrentTileIndex(pSceneTouchEvent.isActionUp() ? 0 : 1);
		}
		return true;
	}
}
