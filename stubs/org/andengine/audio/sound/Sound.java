// Stand-in for AndEngine's Sound: no sound is made.
package org.andengine.audio.sound;

public class Sound {
	public void play() {
	}
}
