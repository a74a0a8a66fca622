// Stand-in for AndEngine's SingleValueSpanEntityModifier: moves one value from a start to an end
// over a duration, along an ease function.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	private final float mDuration, mFromValue, mToValue;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	public SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue, IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mEaseFunction = pEaseFunction;
	}

	protected abstract void onSetValue(Entity pItem, float pValue);

	@Override
	public float onUpdate(float pSecondsElapsed, Entity pItem) {
		final float secondsBefore = mSecondsElapsed;
		mSecondsElapsed = Math.min(mDuration, secondsBefore + pSecondsElapsed);
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
		return mSecondsElapsed - secondsBefore;
	}

	@Override
	public boolean isFinished() {
		return mSecondsElapsed >= mDuration;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
	}
}
