// Stand-in for AndEngine's RenderSurfaceView: a plain View that tells its renderer listener when it
// is attached to a window, as a GL surface is created then. Nothing is drawn.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.opengl.util.GLState;

public class RenderSurfaceView extends View {
	private IRendererListener mRendererListener;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public void setRenderer(Engine pEngine, IRendererListener pRendererListener) {
		mRendererListener = pRendererListener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		final GLState glState = new GLState();
		mRendererListener.onSurfaceCreated(glState);
		// Both sizes are 0 on first attach, before layout; AndEngine passes the surface's real
		// size.
		mRendererListener.onSurfaceChanged(glState, getWidth(), getHeight());
	}
}
