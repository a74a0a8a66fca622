// Stand-in for AndEngine's IUpdateHandler: told the seconds passed on each engine tick.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
