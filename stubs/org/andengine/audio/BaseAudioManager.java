// Stand-in for AndEngine's BaseAudioManager: keeps the master volume.
package org.andengine.audio;

public abstract class BaseAudioManager<T> {
	private float mMasterVolume = 1;

	public float getMasterVolume() {
		return mMasterVolume;
	}

	/**
	 * This only stores the value; AndEngine also passes it to each audio it manages.
	 */
	public void setMasterVolume(float pMasterVolume) {
		mMasterVolume = pMasterVolume;
	}
}
