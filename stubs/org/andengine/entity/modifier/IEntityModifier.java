// Stand-in for AndEngine's IEntityModifier: changes an entity over time, and says how many of the
// seconds given it used.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
	float onUpdate(float pSecondsElapsed, Entity pItem);

	boolean isFinished();

	void reset();
}
