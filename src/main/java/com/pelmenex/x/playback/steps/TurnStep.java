/*
 * Step that reverses a Playback's direction by negating its time scale while keeping the speed.
 */
package com.pelmenex.x.playback.steps;

import com.pelmenex.x.playback.Playback;

public class TurnStep extends PlaybackStep {

	public static final TurnStep obtain() {
		return obtain(TurnStep.class);
	}

	public static final TurnStep obtain(Playback playback) {
		TurnStep action = PlaybackStep.obtain(TurnStep.class);
		action.object = playback;
		return action;
	}

	public TurnStep() {
		this(null);
	}

	public TurnStep(Playback playback) {
		super(playback);
	}

	@Override
	public TurnStep getPooledCopy() {
		return obtain(object);
	}

	@Override
	public TurnStep getCopy() {
		return new TurnStep(object);
	}

	@Override
	protected boolean perform(float delta, Object object, Playback playback) {
		// Example: 0.5 becomes -0.5, and the next Playback.step then moves backward through
		// stepBackward; a scale of 0 stays 0.
		playback.setTimeScale(playback.getTimeScale() * -1);
		return true;
	}
}
