/*
 * Moves a linear position between 0 and 1 across a Timeline of steps. Each step call adds
 * timeScale times deltaPercent, clamps the sum, then runs the timeline steps crossed in the
 * direction of travel. Those steps act back on this object through its setters, which is how the
 * loop helpers work. Returned positions pass through the optional Interpolation, while the stored
 * position stays linear.
 */
package com.pelmenex.x.playback;

import com.badlogic.gdx.math.Interpolation;
import com.pelmenex.x.playback.steps.PlaybackSteps;
import com.pelmenex.x.step.Steps;

public class Playback extends Timeline {

	private Interpolation interpolation;

	/**
	 * Linear progress, which step clamps to 0..1; setPosition stores any value as given.
	 */
	private float position;

	private boolean play;
	private float timeScale;

	public Playback() {
		this(true, 1.0f);
	}

	public Playback(boolean play) {
		this(play, 1.0f);
	}

	public Playback(float timeScale) {
		this(true, timeScale);
	}

	public Playback(boolean play, float timeScale) {
		this.play = play;
		this.timeScale = timeScale;
	}

	public void addLoop()
	{
		// stepForward runs only steps above the previous position, so once the jump at 1 sets 0,
		// moving forward from 0 does not re-cross it.
		addStep(1, Steps.repeat(PlaybackSteps.jump(0)));
	}

	public void addReversedLoop()
	{
		// stepBackward includes its lower bound and stepForward its upper one, so the turn at 0
		// fires when arriving backward and the one at 1 when arriving forward.
		addStep(0, Steps.repeat(PlaybackSteps.turn()));
		addStep(1, Steps.repeat(PlaybackSteps.turn()));
	}
	
	public void setPlay(boolean play) {
		this.play = play;
	}

	public boolean togglePlay() {
		play = !play;
		return play;
	}

	public boolean isPlaying() {
		return play;
	}

	public void setInterpolation(Interpolation interpolation) {
		this.interpolation = interpolation;
	}

	public Interpolation getInterpolation() {
		return interpolation;
	}

	public void setTimeScale(float scale) {
		this.timeScale = scale;
	}

	public float getTimeScale() {
		return timeScale;
	}

	public void setPosition(float position) {
		this.position = position;
	}

	public float getPosition() {
		return interpolation != null ? interpolation.apply(position) : position;
	}

	public float step(float delta, float deltaPercent) {
		float result, lastPosition;
		if (!play)
			result = interpolation != null ? interpolation.apply(position) : position;
		else {
			lastPosition = position;
			position += timeScale * deltaPercent;
			if (position < 0)
				position = 0;
			else if (position > 1)
				position = 1;
			// A clamped position that did not move, such as 1 with a positive scale, runs no
			// steps.
			if (position == lastPosition)
				result = interpolation != null ? interpolation.apply(position) : position;
			else {
				// The result is taken before the steps run: 0.9 + 1×0.2 clamps to 1, the loop jump
				// at 1 resets the position to 0, yet 1 is returned.
				result = position;
				if (timeScale < 0)
					stepBackward(delta, lastPosition, result);
				else
					stepForward(delta, lastPosition, result);
				result = interpolation != null ? interpolation.apply(result) : result;
			}
		}
		return result;
	}
}
