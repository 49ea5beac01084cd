package com.pelmenex.x.scene.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.pelmenex.x.step.Step;
import com.pelmenex.x.step.Steps;

/**
 * A group that performs steps on itself each act, as XActor does.
 */
public class XGroup extends Group {

	private final Array<Step> steps = new Array<Step>();

	public void addStep(Step step) {
		steps.add(step);
	}

	/** Adds the step to be performed once the delay, in seconds, has passed. */
	public void addStep(float delay, Step step) {
		addStep(Steps.delay(delay, step));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		Steps.perform(steps, delta, this);
	}

	@Override
	public void clearActions() {
		super.clearActions();
		Steps.free(steps);
	}

	public void alignToGroupCenterX(Group group) {
		setX((group.getWidth() - getWidth()) / 2f);
	}

	public void setOriginToCenterX() {
		setOriginX(getWidth() / 2f);
	}
}
