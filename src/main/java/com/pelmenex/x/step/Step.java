package com.pelmenex.x.step;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

/**
 * A piece of work performed on a target, frame after frame, until perform reports it finished.
 * Steps are pooled: obtain takes one from its type's pool and free gives it back.
 */
public abstract class Step implements Pool.Poolable {

	public static <T extends Step> T obtain(Class<T> type) {
		return Pools.obtain(type);
	}

	/** Position of this step on a Timeline, set by Timeline.addStep. */
	public float timelinePosition;

	/** @return true once the step is finished. */
	public abstract boolean perform(float delta, Object target);

	public void free() {
		Pools.free(this);
	}

	@Override
	public void reset() {
		timelinePosition = 0;
	}

	public abstract Step getPooledCopy();

	public abstract Step getCopy();
}
