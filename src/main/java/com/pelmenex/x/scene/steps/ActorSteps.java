/*
 * Factories take a step from its type's pool through Step.obtain, fill in its target values and
 * duration, and return it for an XActor or XGroup to run. On its first perform, TemporalStep reads
 * the actor's current values through begin. On each perform it adds delta to its time, turns the
 * elapsed share into a percent clamped at 1 and passes it to update. The step reports itself
 * finished when the percent reaches 1.
 */
package com.pelmenex.x.scene.steps;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.pelmenex.x.step.Step;
import com.pelmenex.x.step.TypeStep;

/**
 * Pooled steps that change the actor they are performed on linearly over a duration.
 */
public abstract class ActorSteps {

	/** Moves the actor's alpha to the given value. */
	public static AlphaStep alphaTo(float alpha, float duration) {
		final AlphaStep step = Step.obtain(AlphaStep.class);
		step.end = alpha;
		step.duration = duration;
		return step;
	}

	/** Changes the actor's scale by the given amounts. */
	public static ScaleByStep scaleBy(float x, float y, float duration) {
		final ScaleByStep step = Step.obtain(ScaleByStep.class);
		step.amountX = x;
		step.amountY = y;
		step.duration = duration;
		return step;
	}

	/** Takes the actor's start values on the first perform; finished once the duration passed. */
	public abstract static class TemporalStep extends TypeStep<Actor> {
		/**
		 * Package-private so the factories and copies can set it; reset puts it back to 0 before
		 * the pool hands the step out again.
		 */
		float duration;
		private float time;
		private boolean began;

		@Override
		protected boolean perform(float delta, Object target, Actor actor) {
			if (!began) {
				begin(actor);
				began = true;
			}
			time += delta;
			// With duration 0.5 and deltas of 0.2, time runs 0.2, 0.4, 0.6 and percent runs 0.4,
			// 0.8, 1, so the step finishes on its third perform; with duration 0 it jumps to the
			// end value on the first.
			final float percent = time < duration ? time / duration : 1f;
			update(actor, percent);
			return percent == 1f;
		}

		protected abstract void begin(Actor actor);

		protected abstract void update(Actor actor, float percent);

		@Override
		public void reset() {
			super.reset();
			duration = 0;
			time = 0;
			// Clearing began lets a reused step read fresh start values from whichever actor it
			// runs on next.
			began = false;
		}
	}

	public static class AlphaStep extends TemporalStep {
		float end;
		private float start;

		@Override
		protected void begin(Actor actor) {
			start = actor.getColor().a;
		}

		@Override
		protected void update(Actor actor, float percent) {
			// From start 1 to end 0 at percent 0.4, alpha is 1 + (0 - 1) * 0.4 = 0.6.
			actor.getColor().a = start + (end - start) * percent;
		}

		@Override
		public AlphaStep getPooledCopy() {
			return alphaTo(end, duration);
		}

		@Override
		public AlphaStep getCopy() {
			// Built with new, outside the pool; only the settings are copied, and the start value
			// is read again when the copy first runs.
			final AlphaStep step = new AlphaStep();
			step.end = end;
			step.duration = duration;
			return step;
		}
	}

	public static class ScaleByStep extends TemporalStep {
		float amountX, amountY;
		private float startX, startY;

		@Override
		protected void begin(Actor actor) {
			startX = actor.getScaleX();
			startY = actor.getScaleY();
		}

		@Override
		protected void update(Actor actor, float percent) {
			// The amounts are relative to the scale read in begin: from scale 1 with amountX 0.5,
			// the end scale is 1.5.
			actor.setScale(startX + amountX * percent, startY + amountY * percent);
		}

		@Override
		public ScaleByStep getPooledCopy() {
			return scaleBy(amountX, amountY, duration);
		}

		@Override
		public ScaleByStep getCopy() {
			final ScaleByStep step = new ScaleByStep();
			step.amountX = amountX;
			step.amountY = amountY;
			step.duration = duration;
			return step;
		}
	}

	private ActorSteps() {
	}
}
