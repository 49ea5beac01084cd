/*
 * Timeline step that, when performed, sets a Playback's interpolation to the stored value. The
 * obtain methods fetch an instance through Step.obtain and then fill in the target and
 * interpolation. getPooledCopy and getCopy duplicate both fields. reset clears the interpolation,
 * so a recycled instance starts without one.
 */
package com.pelmenex.x.playback.steps;

import com.badlogic.gdx.math.Interpolation;
import com.pelmenex.x.playback.Playback;
import com.pelmenex.x.step.Step;

public class InterpolationStep extends PlaybackStep {

    /**
     * Leaves the interpolation null, and performing with null makes the playback report its raw
     * linear position.
     */
    public static InterpolationStep obtain() {
        return obtain(InterpolationStep.class);
    }

    public static InterpolationStep obtain(Interpolation interpolation) {
        return obtain(interpolation, null);
    }

    public static InterpolationStep obtain(Interpolation interpolation, Playback playback) {
        InterpolationStep step = Step.obtain(InterpolationStep.class);
        step.object = playback;
        step.interpolation = interpolation;
        return step;
    }

    private Interpolation interpolation;

    public InterpolationStep() {
        this(null, null);
    }

    public InterpolationStep(Interpolation interpolation) {
        this(interpolation, null);
    }

    public InterpolationStep(Interpolation interpolation, Playback playback) {
        super(playback);
        this.interpolation = interpolation;
    }

    @Override
    public InterpolationStep getPooledCopy() {
        return obtain(interpolation, object);
    }

    @Override
    public InterpolationStep getCopy() {
        return new InterpolationStep(interpolation, object);
    }

    public void setInterpolation(Interpolation interpolation) {
        this.interpolation = interpolation;
    }

    public Interpolation getInterpolation() {
        return interpolation;
    }

    @Override
    protected boolean perform(float delta, Object object, Playback playback) {
        // Affects only values reported after this call; the position itself is not altered.
        playback.setInterpolation(interpolation);
        return true;
    }

    @Override
    public void reset() {
        super.reset();
        // Matches the no-arg constructor, which also leaves the interpolation null.
        interpolation = null;
    }
}
