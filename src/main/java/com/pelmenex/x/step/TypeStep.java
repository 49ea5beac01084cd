package com.pelmenex.x.step;

/**
 * A step acting on an object of type T: its own object when set, otherwise the target it is
 * performed on.
 */
public abstract class TypeStep<T> extends Step {

	protected T object;

	public TypeStep() {
		this(null);
	}

	public TypeStep(T object) {
		this.object = object;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean perform(float delta, Object target) {
		return perform(delta, target, object != null ? object : (T) target);
	}

	protected abstract boolean perform(float delta, Object target, T typed);

	@Override
	public void reset() {
		super.reset();
		object = null;
	}
}
