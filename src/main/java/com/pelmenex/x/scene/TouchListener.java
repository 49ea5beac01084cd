package com.pelmenex.x.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Runs touched() when its actor is touched, and takes the touch.
 */
public abstract class TouchListener extends InputListener {

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		touched();
		return true;
	}

	public abstract void touched();
}
