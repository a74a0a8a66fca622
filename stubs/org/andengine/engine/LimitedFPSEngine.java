// Stand-in for AndEngine's LimitedFPSEngine: an engine that ticks at most the given times a second.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	private final long mTickMillis;

	public LimitedFPSEngine(EngineOptions pEngineOptions, int pFramesPerSecond) {
		super(pEngineOptions);
		mTickMillis = 1000 / pFramesPerSecond;
	}

	@Override
	protected long getTickMillis() {
		return mTickMillis;
	}
}
