// Stand-in for AndEngine's TextureManager: nothing is sent to a GPU.
package org.andengine.opengl.texture;

public class TextureManager {
}
