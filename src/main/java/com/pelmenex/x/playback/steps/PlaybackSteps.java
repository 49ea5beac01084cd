/*
 * Static shortcuts that build playback steps, each delegating to the matching class's obtain
 * method. clearPools empties the libGDX pools of the five step classes. The private constructor
 * prevents instances.
 */
package com.pelmenex.x.playback.steps;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Pools;
import com.pelmenex.x.playback.Playback;

public abstract class PlaybackSteps {

	public static void clearPools() {
		// Pool.clear discards only the idle objects the pool holds, so steps in use on a timeline
		// stay in place.
		Pools.get(JumpStep.class).clear();
		Pools.get(PlayStep.class).clear();
		Pools.get(TimeScaleStep.class).clear();
		Pools.get(TurnStep.class).clear();
		Pools.get(InterpolationStep.class).clear();
	}

	/**
	 * The overloads without a Playback leave the step's target null.
	 */
	public static JumpStep jump(float position) {
		return JumpStep.obtain(position);
	}

	public static JumpStep jump(float position, Playback playback) {
		return JumpStep.obtain(position, playback);
	}

	public static PlayStep play(boolean play) {
		return PlayStep.obtain(play);
	}

	public static PlayStep play(boolean play, Playback playback) {
		return PlayStep.obtain(play, playback);
	}

	public static TimeScaleStep timeScale(float timeScale) {
		return TimeScaleStep.obtain(timeScale);
	}

	public static TimeScaleStep timeScale(float timeScale, Playback playback) {
		return TimeScaleStep.obtain(timeScale, playback);
	}

	/**
	 * Playback.addReversedLoop uses this to put direction flips at both ends.
	 */
	public static final TurnStep turn() {
		return TurnStep.obtain();
	}

	public static final TurnStep turn(Playback playback) {
		return TurnStep.obtain(playback);
	}

	public static final InterpolationStep interpolation(Interpolation interpolation) {
		return InterpolationStep.obtain(interpolation);
	}

	public static final InterpolationStep interpolation(Interpolation interpolation, Playback playback) {
		return InterpolationStep.obtain(interpolation, playback);
	}

	private PlaybackSteps() {
	}
}
