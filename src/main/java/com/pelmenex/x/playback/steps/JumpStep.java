/*
 * Step that sets a Playback's linear position to a stored value when performed; Playback.addLoop
 * places one that targets 0 at timeline position 1.
 */
package com.pelmenex.x.playback.steps;

import com.pelmenex.x.playback.Playback;
import com.pelmenex.x.step.Step;

public class JumpStep extends PlaybackStep {

	public static JumpStep obtain() {
		return obtain(JumpStep.class);
	}

	public static JumpStep obtain(float position) {
		return obtain(position, null);
	}

	public static JumpStep obtain(float position, Playback playback) {
		JumpStep action = Step.obtain(JumpStep.class);
		action.object = playback;
		action.position = position;
		return action;
	}

	private float position;

	public JumpStep() {
		this(0, null);
	}

	public JumpStep(float position) {
		this(position, null);
	}

	public JumpStep(float position, Playback playback) {
		super(playback);
		this.position = position;
	}

	@Override
	public JumpStep getPooledCopy() {
		return obtain(position, object);
	}

	@Override
	public JumpStep getCopy() {
		return new JumpStep(position, object);
	}

	public void setPosition(float position) {
		this.position = position;
	}

	public float getPosition() {
		return position;
	}

	@Override
	protected boolean perform(float delta, Object object, Playback playback) {
		// setPosition does not clamp, so a value outside 0..1 stays until the next Playback.step
		// clamps it after adding its increment.
		playback.setPosition(position);
		return true;
	}

	@Override
	public void reset() {
		super.reset();
		// Restores 0, the same default the no-arg constructor uses.
		position = 0;
	}
}
