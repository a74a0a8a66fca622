// Stand-in for AndEngine's Music: keeps whether it plays, where it is and whether it loops; no
// sound is made.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;
	private int mPosition;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void seekTo(int pMilliseconds) {
		mPosition = pMilliseconds;
	}

	public int getPosition() {
		return mPosition;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
