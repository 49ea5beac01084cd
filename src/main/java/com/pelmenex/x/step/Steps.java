package com.pelmenex.x.step;

import com.badlogic.gdx.utils.Array;

/**
 * Pooled steps that run code and combine other steps. A combining step owns the steps it is given
 * and frees them when it is freed.
 */
public abstract class Steps {

	public static RunStep run(Runnable runnable) {
		final RunStep step = Step.obtain(RunStep.class);
		step.runnable = runnable;
		return step;
	}

	public static SequenceStep sequence(Step... steps) {
		final SequenceStep step = Step.obtain(SequenceStep.class);
		step.steps.addAll(steps);
		return step;
	}

	public static DelayStep delay(float seconds, Step delayed) {
		final DelayStep step = Step.obtain(DelayStep.class);
		step.duration = seconds;
		step.step = delayed;
		return step;
	}

	public static RepeatStep repeat(Step repeated) {
		final RepeatStep step = Step.obtain(RepeatStep.class);
		step.step = repeated;
		return step;
	}

	/** Performs each step with the target, then frees and removes those that are finished. */
	public static void perform(Array<Step> steps, float delta, Object target) {
		for (int i = 0; i < steps.size; i++) {
			final Step step = steps.get(i);
			if (step.perform(delta, target)) {
				steps.removeIndex(i).free();
				i--;
			}
		}
	}

	public static void free(Array<Step> steps) {
		for (Step step : steps)
			step.free();
		steps.clear();
	}

	/** Runs its runnable once and is finished. */
	public static class RunStep extends Step {
		Runnable runnable;

		@Override
		public boolean perform(float delta, Object target) {
			runnable.run();
			return true;
		}

		@Override
		public RunStep getPooledCopy() {
			return run(runnable);
		}

		@Override
		public RunStep getCopy() {
			final RunStep step = new RunStep();
			step.runnable = runnable;
			return step;
		}

		@Override
		public void reset() {
			super.reset();
			runnable = null;
		}
	}

	/** Performs its steps one after another, each until it is finished; done after the last. */
	public static class SequenceStep extends Step {
		final Array<Step> steps = new Array<Step>();
		int index;

		@Override
		public boolean perform(float delta, Object target) {
			if (index < steps.size && steps.get(index).perform(delta, target))
				index++;
			return index >= steps.size;
		}

		@Override
		public SequenceStep getPooledCopy() {
			final SequenceStep step = Step.obtain(SequenceStep.class);
			for (Step s : steps)
				step.steps.add(s.getPooledCopy());
			return step;
		}

		@Override
		public SequenceStep getCopy() {
			final SequenceStep step = new SequenceStep();
			for (Step s : steps)
				step.steps.add(s.getCopy());
			return step;
		}

		@Override
		public void reset() {
			super.reset();
			Steps.free(steps);
			index = 0;
		}
	}

	/** Waits its duration, then performs its step until that is finished. */
	public static class DelayStep extends Step {
		float duration;
		float time;
		Step step;

		@Override
		public boolean perform(float delta, Object target) {
			if (time < duration) {
				time += delta;
				return false;
			}
			return step.perform(delta, target);
		}

		@Override
		public DelayStep getPooledCopy() {
			return delay(duration, step.getPooledCopy());
		}

		@Override
		public DelayStep getCopy() {
			final DelayStep copy = new DelayStep();
			copy.duration = duration;
			copy.step = step.getCopy();
			return copy;
		}

		@Override
		public void reset() {
			super.reset();
			if (step != null)
				step.free();
			step = null;
			duration = 0;
			time = 0;
		}
	}

	/** Performs its step each time it is performed and is never finished. */
	public static class RepeatStep extends Step {
		Step step;

		@Override
		public boolean perform(float delta, Object target) {
			step.perform(delta, target);
			return false;
		}

		@Override
		public RepeatStep getPooledCopy() {
			return repeat(step.getPooledCopy());
		}

		@Override
		public RepeatStep getCopy() {
			final RepeatStep copy = new RepeatStep();
			copy.step = step.getCopy();
			return copy;
		}

		@Override
		public void reset() {
			super.reset();
			if (step != null)
				step.free();
			step = null;
		}
	}

	private Steps() {
	}
}
