package com.pelmenex.x.graphics;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Fetches an atlas's regions by name, each carrying the fetcher's current scale.
 */
public class XTextureRegionFetcher {

	private final TextureAtlas atlas;
	private float scale = 1f;

	public XTextureRegionFetcher(TextureAtlas atlas) {
		this.atlas = atlas;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public XTextureRegion fetch(String name) {
		return new XTextureRegion(atlas.findRegion(name), scale);
	}
}
