// Stand-in for AndEngine's ScaleModifier, linear in time.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ScaleModifier extends SingleValueSpanEntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		super(pDuration, pFromScale, pToScale, (pSecondsElapsed, pDuration2) -> pSecondsElapsed / pDuration2);
	}

	@Override
	protected void onSetValue(Entity pItem, float pScale) {
		pItem.setScale(pScale);
	}
}
