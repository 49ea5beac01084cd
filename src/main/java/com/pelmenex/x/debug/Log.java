package com.pelmenex.x.debug;

import com.badlogic.gdx.Gdx;

/**
 * Trace messages through the libGDX application log.
 */
public class Log {

	public static final String TAG = "Trace";

	public static void trace(String message) {
		Gdx.app.log(TAG, message);
	}

	public static void trace(Object source, String message) {
		Gdx.app.log(source.getClass().getSimpleName(), message);
	}
}
