// Stand-in for AndEngine's Font: nothing is rendered, so a font holds nothing.
package org.andengine.opengl.font;

public class Font implements IFont {
	public void load() {
	}
}
