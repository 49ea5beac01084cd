/*
 * Step that sets a Playback's play flag when performed, so playback can pause or resume at a
 * chosen timeline position.
 */
package com.pelmenex.x.playback.steps;

import com.pelmenex.x.playback.Playback;
import com.pelmenex.x.step.Step;

public class PlayStep extends PlaybackStep {

	public static PlayStep obtain() {
		return obtain(PlayStep.class);
	}

	public static PlayStep obtain(boolean play) {
		return obtain(play, null);
	}

	public static PlayStep obtain(boolean play, Playback playback) {
		PlayStep action = Step.obtain(PlayStep.class);
		action.object = playback;
		action.play = play;
		return action;
	}

	private boolean play;

	public PlayStep() {
		this(true, null);
	}

	public PlayStep(boolean play) {
		this(play, null);
	}

	public PlayStep(boolean play, Playback playback) {
		super(playback);
		this.play = play;
	}

	@Override
	public PlayStep getPooledCopy() {
		return obtain(play, object);
	}

	@Override
	public PlayStep getCopy() {
		return new PlayStep(play, object);
	}

	public void setPlay(boolean play) {
		this.play = play;
	}

	public boolean getPlay() {
		return play;
	}

	@Override
	protected boolean perform(float delta, Object object, Playback playback) {
		// With play false, Playback.step leaves the position alone and runs no steps, so a paused
		// playback cannot resume through the timeline itself.
		playback.setPlay(play);
		return true;
	}

	@Override
	public void reset() {
		super.reset();
		// Restores true, matching the no-arg constructor.
		play = true;
	}
}
