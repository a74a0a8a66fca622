// Stand-in for AndEngine's Text: keeps its text; nothing is drawn.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private CharSequence mText;

	public Text(float pX, float pY, IFont pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		setPosition(pX, pY);
		mText = pText;
	}

	public CharSequence getText() {
		return mText;
	}

	/**
	 * Text of any length is kept; AndEngine's Text throws past the first text's length.
	 */
	public void setText(CharSequence pText) {
		mText = pText;
	}
}
