// Stand-in for AndEngine's IResolutionPolicy: nothing is drawn, so it measures nothing.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
