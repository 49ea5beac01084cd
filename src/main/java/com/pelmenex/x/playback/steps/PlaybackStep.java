/*
 * Binds TypeStep to Playback as the target type for the steps in this package.
 */
package com.pelmenex.x.playback.steps;

import com.pelmenex.x.playback.Playback;
import com.pelmenex.x.step.TypeStep;

public abstract class PlaybackStep extends TypeStep<Playback> {

	public PlaybackStep() {
		this(null);
	}

	public PlaybackStep(Playback object) {
		super(object);
	}
}
