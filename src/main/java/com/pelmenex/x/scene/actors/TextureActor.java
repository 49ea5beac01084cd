package com.pelmenex.x.scene.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.pelmenex.x.graphics.XTextureRegion;

/**
 * Draws its region over its bounds, with its colour, origin, scale and rotation. It starts at the
 * region's scaled size.
 */
public class TextureActor extends XActor {

	private final XTextureRegion region;

	public TextureActor(XTextureRegion region) {
		this.region = region;
		setSizeScale(1f);
	}

	/** Sizes the actor to the given multiple of its region's scaled size. */
	public void setSizeScale(float scale) {
		setSize(region.getScaledWidth() * scale, region.getScaledHeight() * scale);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		final Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
