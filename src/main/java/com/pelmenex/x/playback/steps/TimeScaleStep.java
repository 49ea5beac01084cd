package com.pelmenex.x.playback.steps;

import com.pelmenex.x.playback.Playback;
import com.pelmenex.x.step.Step;

public class TimeScaleStep extends PlaybackStep {

	public static TimeScaleStep obtain() {
		return obtain(TimeScaleStep.class);
	}

	public static TimeScaleStep obtain(float timeScale) {
		return obtain(timeScale, null);
	}

	/**
	 * Reuses a pooled instance when one is available and overwrites both of its fields, so no
	 * earlier value carries over.
	 */
	public static TimeScaleStep obtain(float timeScale, Playback playback) {
		TimeScaleStep action = Step.obtain(TimeScaleStep.class);
		action.object = playback;
		action.timeScale = timeScale;
		return action;
	}

	/**
	 * The sign picks the direction Playback.step travels and the size sets the speed.
	 */
	float timeScale;

	public TimeScaleStep() {
		this(1);
	}

	public TimeScaleStep(float timeScale) {
		this(timeScale, null);
	}

	public TimeScaleStep(float timeScale, Playback playback) {
		super(playback);
		this.timeScale = timeScale;
	}

	@Override
	public TimeScaleStep getPooledCopy() {
		return obtain(timeScale, object);
	}

	@Override
	public TimeScaleStep getCopy() {
		return new TimeScaleStep(timeScale, object);
	}

	public void setTimeScale(float timeScale) {
		this.timeScale = timeScale;
	}

	public float getTimeScale() {
		return timeScale;
	}

	@Override
	protected boolean perform(float delta, Object object, Playback playback) {
		// A negative value makes later Playback.step calls use stepBackward, and 0 keeps the
		// position still so that no steps run.
		playback.setTimeScale(timeScale);
		return true;
	}

	@Override
	public void reset() {
		super.reset();
		// Sets 0, unlike the constructor default of 1, so an instance taken through obtain()
		// without a value carries 0.
		timeScale = 0;
	}
}
