// Stand-in for AndEngine's Font: a typeface at a size and colour; nothing is rendered.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font implements IFont {
	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;

	Font(Typeface pTypeface, float pSize, int pColor) {
		mTypeface = pTypeface;
		mSize = pSize;
		mColor = pColor;
	}

	public void load() {
	}
}
