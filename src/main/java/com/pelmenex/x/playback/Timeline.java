package com.pelmenex.x.playback;

import com.badlogic.gdx.utils.Array;
import com.pelmenex.x.step.Step;

import java.util.Comparator;

public class Timeline {

	public static final Comparator<Step> STEP_COMPARATOR = new Comparator<Step>() {
		@Override
		public int compare(Step a, Step b) {
			// Orders steps by ascending timeline position; the scans below rely on this order to
			// stop early.
			return Float.compare(a.timelinePosition, b.timelinePosition);
		}
	};

	private final Array<Step> steps;

	public Timeline() {
		steps = new Array<Step>();
	}

	public Array<Step> getSteps() {
		return steps;
	}

	/**
	 * Re-sorts after step positions were changed directly, since only addStep sorts on its own.
	 */
	public void update() {
		steps.sort(STEP_COMPARATOR);
	}

	/** Adds the specified step to this timeline. */
	public void addStep(float position, Step step) {
		step.timelinePosition = position;
		steps.add(step);
		steps.sort(STEP_COMPARATOR);
	}

	/** @return whether the specified step is part of this timeline. */
	public boolean hasStep(Step step) {
		return steps.contains(step, true);
	}

	/** Removes the specified step from this timeline. */
	public void removeStep(Step step) {
		// The step is returned to its pool before removal, so callers must not keep using it.
		step.free();
		steps.removeValue(step, true);
	}

	/** Removes all steps from this timeline. */
	public void clearSteps() {
		for (Step step : steps)
			step.free();
		steps.clear();
	}

	/** @return the number of steps inserted to the specified position. */
	public int stepCountAtPosition(float position) {
		int result = 0;
		for (Step step : steps) {
			final float stepPosition = step.timelinePosition;
			// Exact float equality, so a step only matches the very position it was added at.
			if (stepPosition == position)
				result++;
			else if (stepPosition > position)
				break;
		}
		return result;
	}

	/** Removes all steps from this timeline which are on the specified position. */
	public void clearPosition(float position) {
		final Array<Step> steps = this.steps;
		for (int i = 0, n = steps.size; i < n; i++) {
			final float stepPosition = steps.get(i).timelinePosition;
			if (stepPosition == position) {
				steps.removeIndex(i).free();
				// After removing index i the next step shifts into i, so both i and the size bound
				// step back.
				i--;
				n--;
			} else if (stepPosition > position)
				return;
		}
	}

	/** Removes all steps from this timeline which are inserted older or equal to endPosition
	 * and newer or equal to startPosition. */
	public void clearInterval(float startPosition, float endPosition) {
		final Array<Step> steps = this.steps;
		for (int i = 0, n = steps.size; i < n; i++) {
			final float stepPosition = steps.get(i).timelinePosition;
			if (stepPosition > endPosition)
				break;
			// Both ends are inclusive.
			if (stepPosition >= startPosition) {
				steps.removeIndex(i).free();
				i--;
				n--;
			}
		}
	}

	/** Executes all steps which are older or equal to currentPosition but newer than lastPosition. */
	public void stepForward(float delta, float lastPosition, float currentPosition) {
		final Array<Step> steps = this.steps;
		for (int i = 0, n = steps.size; i < n; i++) {
			final Step step = steps.get(i);
			final float stepPosition = step.timelinePosition;
			// Interval is (lastPosition, currentPosition]; a step exactly at lastPosition already
			// ran on the previous call.
			if (stepPosition > currentPosition)
				break;
			// A step whose perform returns true is finished and is freed and removed; false keeps
			// it for later passes.
			if (stepPosition > lastPosition && step.perform(delta, this)) {
				steps.removeIndex(i).free();
				i--;
				n--;
			}
		}
	}

	/** Executes all steps which are newer or equal to currentPosition but older than lastPosition. */
	public void stepBackward(float delta, float lastPosition, float currentPosition) {
		final Array<Step> steps = this.steps;
		for (int i = 0, n = steps.size; i < n; i++) {
			final Step step = steps.get(i);
			final float stepPosition = step.timelinePosition;
			// steps are sorted ascending, so earlier steps below currentPosition are skipped, not a stop
			if (stepPosition < currentPosition)
				continue;
			// Interval is [currentPosition, lastPosition); the loop still scans to the end since
			// the upper bound is checked per step.
			if (stepPosition < lastPosition && step.perform(delta, this)) {
				steps.removeIndex(i).free();
				i--;
				n--;
			}
		}
	}
}
