package com.pelmenex.x.scene.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.pelmenex.x.step.Step;
import com.pelmenex.x.step.Steps;

/**
 * An actor that performs steps on itself each act, and aligns itself to its group or to another
 * actor of the same parent.
 */
public class XActor extends Actor {

	private final Array<Step> steps = new Array<Step>();

	/** The step is performed on this actor each act until it is finished, then freed. */
	public void addStep(Step step) {
		steps.add(step);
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

	public float getHalfHeight() {
		return getHeight() / 2f;
	}

	public void alignToGroupCenter(Group group) {
		setPosition((group.getWidth() - getWidth()) / 2f, (group.getHeight() - getHeight()) / 2f);
	}

	public void alignToGroupCenterX(Group group) {
		setX((group.getWidth() - getWidth()) / 2f);
	}

	public void alignToCenter(Actor actor) {
		setX(actor.getX() + (actor.getWidth() - getWidth()) / 2f);
		alignToCenterY(actor);
	}

	public void alignToCenterY(Actor actor) {
		setY(actor.getY() + (actor.getHeight() - getHeight()) / 2f);
	}
}
