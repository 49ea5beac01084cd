/*
 * Checks Steps and ActorSteps composed on XActor and XGroup. Time passes only through act in
 * quarter-second frames, so each expected value falls exactly on a frame boundary.
 */
package com.pelmenex.x.step;

import static org.junit.Assert.assertEquals;

import com.pelmenex.x.scene.actors.XActor;
import com.pelmenex.x.scene.actors.XGroup;
import com.pelmenex.x.scene.steps.ActorSteps;

import org.junit.Test;

public class StepsTest {

	private int runs;

	private final Runnable count = new Runnable() {
		@Override
		public void run() {
			runs++;
		}
	};

	/**
	 * Splits the time into Math.round(seconds * 4) frames of 0.25 s. Times that are not multiples
	 * of 0.25 are rounded, so 0.3 s becomes one frame.
	 */
	private static void act(com.badlogic.gdx.scenes.scene2d.Actor actor, float seconds) {
		for (int i = 0; i < Math.round(seconds * 4); i++)
			actor.act(0.25f);
	}

	@Test
	public void sequenceFadesInHoldsFadesOutThenRuns() {
		XActor actor = new XActor();
		actor.getColor().a = 0;
		actor.addStep(Steps.sequence(ActorSteps.alphaTo(1f, 0.5f),
				Steps.delay(3f, ActorSteps.alphaTo(0f, 0.5f)), Steps.run(count)));
		act(actor, 0.25f);
		// Half of the 0.5 s fade has passed, so alpha is halfway from 0 to 1.
		assertEquals(0.5f, actor.getColor().a, 1e-6f);
		act(actor, 0.25f);
		assertEquals(1f, actor.getColor().a, 1e-6f);
		act(actor, 3f);
		// During the 3 s delay the actor stays fully shown, and only then does the fade-out inside
		// the delay start.
		assertEquals(1f, actor.getColor().a, 1e-6f);
		act(actor, 0.25f);
		assertEquals(0.5f, actor.getColor().a, 1e-6f);
		act(actor, 0.25f);
		assertEquals(0f, actor.getColor().a, 1e-6f);
		// Alpha has reached 0, but the run step has not fired yet. The sequence moves on to the
		// next step only in the following frame.
		assertEquals(0, runs);
		act(actor, 0.25f);
		assertEquals(1, runs);
	}

	@Test
	public void groupDelayAndClearingDropPendingSteps() {
		XGroup group = new XGroup();
		group.addStep(0.75f, Steps.run(count));
		act(group, 0.75f);
		// Three frames add up to exactly 0.75 s, yet the delayed step runs only in the fourth
		// frame.
		assertEquals(0, runs);
		act(group, 0.25f);
		assertEquals(1, runs);

		group.addStep(ActorSteps.scaleBy(2f, 2f, 1f));
		act(group, 0.5f);
		// Half of a 1 s scaleBy of 2 adds 1 to the starting scale of 1.
		assertEquals(2f, group.getScaleX(), 1e-6f);
		group.clearActions();
		// clearActions drops the unfinished scale step, so further frames leave the scale at 2.
		act(group, 0.5f);
		assertEquals(2f, group.getScaleX(), 1e-6f);
	}
}
