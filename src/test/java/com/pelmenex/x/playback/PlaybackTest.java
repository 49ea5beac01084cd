/*
 * Checks Playback and Timeline, which run a playhead over positions and fire steps attached to
 * positions as the playhead passes them. Each test builds a fresh Playback or Timeline and
 * advances it with step, stepForward or stepBackward. It then reads back the position, the time
 * scale, the play state or the steps that remain. The counters start at zero in each test because
 * JUnit makes a new instance of the class for every test method.
 */
package com.pelmenex.x.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Pools;
import com.pelmenex.x.playback.steps.JumpStep;
import com.pelmenex.x.playback.steps.PlaybackSteps;
import com.pelmenex.x.step.Steps;

import org.junit.Test;

public class PlaybackTest {

	/**
	 * How many times the count runnable has run in the current test; the Timeline tests attach
	 * that runnable to positions and compare this number.
	 */
	private final int[] runs = new int[1];

	private final Runnable count = new Runnable() {
		@Override
		public void run() {
			runs[0]++;
		}
	};

	@Test
	public void loopJumpsBackToStartAndStays() {
		Playback playback = new Playback();
		playback.addLoop();
		playback.step(0, 0.6f);
		// The first step reaches 0.6 and this one would reach 1.2, passing the loop at 1. The call
		// is expected to return 1 while the position reads 0, so the 0.2 overshoot is not carried
		// past the loop.
		assertEquals(1f, playback.step(0, 0.6f), 0f);
		assertEquals(0f, playback.getPosition(), 0f);
		// The loop step is not used up by firing, so it is still attached at 1 and the next pass
		// loops again.
		assertEquals(1, playback.stepCountAtPosition(1));
		playback.step(0, 0.5f);
		assertEquals(0.5f, playback.getPosition(), 1e-6f);
	}

	@Test
	public void reversedLoopBouncesBetweenEnds() {
		Playback playback = new Playback();
		playback.addReversedLoop();
		playback.step(0, 0.6f);
		playback.step(0, 0.6f);
		// Two steps of 0.6 cross the end at 1, and the reversed loop turns the time scale negative
		// instead of jumping back to 0.
		assertEquals(-1f, playback.getTimeScale(), 0f);
		// Moving backward from the turn point at 1 by 0.3 gives 1 - 0.3 = 0.7.
		assertEquals(0.7f, playback.step(0, 0.3f), 1e-6f);
		assertEquals(-1f, playback.getTimeScale(), 0f);
		// From 0.7, moving 0.8 backward would reach -0.1 and cross the step at 0, which turns the
		// time scale forward again and reports 0.
		assertEquals(0f, playback.step(0, 0.8f), 0f);
		assertEquals(1f, playback.getTimeScale(), 0f);
		// The step at each end stays attached after firing, so both are still counted.
		assertEquals(2, playback.getSteps().size);
	}

	@Test
	public void playbackStepsActOnThePlaybackThatPassesThem() {
		Playback playback = new Playback();
		playback.addStep(0.1f, PlaybackSteps.timeScale(2));
		playback.addStep(0.1f, PlaybackSteps.interpolation(Interpolation.pow2In));
		playback.addStep(0.5f, PlaybackSteps.play(false));
		playback.step(0, 0.2f);
		assertEquals(2f, playback.getTimeScale(), 0f);
		// The time-scale step fires during this call, but 0.04 equals 0.2 squared. That fits a raw
		// position of 0.2, advanced at the old scale of 1 and then read through pow2In.
		assertEquals(0.04f, playback.getPosition(), 1e-6f);
		playback.step(0, 0.2f);
		assertFalse(playback.isPlaying());
		// At scale 2 the second call moves the raw position from 0.2 to 0.6 and passes the stop
		// step at 0.5. A stopped playback then stays put, and 0.6 squared gives 0.36.
		assertEquals(0.36f, playback.step(0, 0.2f), 1e-6f);
		// Each fired PlaybackSteps step is removed once it has acted, so none of the three remain.
		assertEquals(0, playback.getSteps().size);

		Playback other = new Playback();
		playback.setPlay(true);
		playback.addStep(0.7f, PlaybackSteps.jump(0.9f, other));
		playback.addStep(0.7f, PlaybackSteps.turn(other));
		// At scale 2, a step of 0.1 moves past 0.7. The jump and turn steps bound to other change
		// that playback and leave this one's own jump and direction alone.
		playback.step(0, 0.1f);
		assertEquals(0.9f, other.getPosition(), 0f);
		assertEquals(-1f, other.getTimeScale(), 0f);
	}

	@Test
	public void firedStepsGoBackToTheirPool() {
		// Empties the pools first so the free count below starts from zero, whatever earlier tests
		// left in them.
		PlaybackSteps.clearPools();
		Playback playback = new Playback();
		playback.addStep(0.5f, PlaybackSteps.jump(0.2f));
		playback.step(0, 0.6f);
		// The fired jump step is released back to the JumpStep pool, so one free instance is
		// waiting to be reused.
		assertEquals(1, Pools.get(JumpStep.class).getFree());
		// The jump lands exactly on 0.2 and drops the overshoot past 0.5.
		assertEquals(0.2f, playback.getPosition(), 0f);
		PlaybackSteps.clearPools();
		assertEquals(0, Pools.get(JumpStep.class).getFree());
	}

	@Test
	public void timelineWindowsExcludeTheLastPosition() {
		Timeline timeline = new Timeline();
		timeline.addStep(0.5f, Steps.repeat(Steps.run(count)));
		// Going forward from 0.5 to 0.8 leaves out the start position 0.5, so the step there does
		// not run.
		timeline.stepForward(0, 0.5f, 0.8f);
		assertEquals(0, runs[0]);
		// The same position counts when it is the end of a forward window. repeat keeps the step
		// attached after it runs.
		timeline.stepForward(0, 0.2f, 0.5f);
		assertEquals(1, runs[0]);
		// Going backward from 0.5 to 0.2 leaves out 0.5 as the start. Backward windows also leave
		// out the position the playhead last stood on.
		timeline.stepBackward(0, 0.5f, 0.2f);
		assertEquals(1, runs[0]);
		// Going backward from 0.8 to 0.5 ends on 0.5 and includes it.
		timeline.stepBackward(0, 0.8f, 0.5f);
		assertEquals(2, runs[0]);
	}

	@Test
	public void finishedStepsAreRemovedAndClearingEmptiesPositions() {
		Timeline timeline = new Timeline();
		timeline.addStep(0.3f, Steps.run(count));
		timeline.addStep(0.3f, Steps.run(count));
		timeline.addStep(0.6f, Steps.run(count));
		timeline.addStep(0.9f, Steps.run(count));
		timeline.stepForward(0, 0, 0.3f);
		// Both steps at the same position fire in one pass.
		assertEquals(2, runs[0]);
		// A run step that has finished is taken off the timeline.
		assertEquals(0, timeline.stepCountAtPosition(0.3f));
		timeline.addStep(0.3f, Steps.run(count));
		timeline.addStep(0.3f, Steps.run(count));
		timeline.clearPosition(0.3f);
		// clearPosition removes the two steps just added at 0.3, leaving those at 0.6 and 0.9.
		assertEquals(2, timeline.getSteps().size);
		// The interval includes its end 0.6, so the step there is removed while the one at 0.9
		// stays.
		timeline.clearInterval(0.5f, 0.6f);
		assertEquals(1, timeline.stepCountAtPosition(0.9f));
		assertEquals(1, timeline.getSteps().size);
		timeline.clearSteps();
		assertEquals(0, timeline.getSteps().size);
	}
}
