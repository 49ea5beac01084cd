package com.pelmenex.x.graphics;

/**
 * A size the art is shipped at: its name is the art's folder, width and height the screen it was
 * drawn for, and scale what maps it onto the screen in use.
 */
public class ResolutionType {

	public static final ResolutionType SMALL = new ResolutionType("480x800", 480, 800, 1f);
	public static final ResolutionType LARGE = new ResolutionType("1080x1920", 1080, 1920, 1f);
	public static final ResolutionType[] LIST = {SMALL, LARGE};

	public final String name;
	public final int width;
	public final int height;
	private final float scale;

	public ResolutionType(String name, int width, int height, float scale) {
		this.name = name;
		this.width = width;
		this.height = height;
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}
}
