package com.pelmenex.x.graphics;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A texture region drawn at a scale: its scaled size is its pixel size times that scale.
 */
public class XTextureRegion extends TextureRegion {

	private final float scale;

	public XTextureRegion(TextureRegion region, float scale) {
		super(region);
		this.scale = scale;
	}

	public float getScaledWidth() {
		return getRegionWidth() * scale;
	}

	public float getScaledHeight() {
		return getRegionHeight() * scale;
	}
}
