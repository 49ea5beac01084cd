package com.pelmenex.x.scene.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.pelmenex.x.graphics.XTextureRegion;

/**
 * Draws a number as its digits' regions side by side; region i draws digit i. Nothing is drawn
 * before a number is set.
 */
public class RegionSequence extends XActor {

	private XTextureRegion[] numberRegions;
	private String digits = "";

	public void setNumberRegions(XTextureRegion[] numberRegions) {
		this.numberRegions = numberRegions;
	}

	public void setNumber(int number) {
		digits = Integer.toString(number);
	}

	/** Sizes the actor to the digits of the current number laid side by side. */
	public void update() {
		float width = 0, height = 0;
		for (int i = 0; i < digits.length(); i++) {
			final XTextureRegion region = numberRegions[digits.charAt(i) - '0'];
			width += region.getScaledWidth();
			height = Math.max(height, region.getScaledHeight());
		}
		setSize(width, height);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		final Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float x = getX();
		for (int i = 0; i < digits.length(); i++) {
			final XTextureRegion region = numberRegions[digits.charAt(i) - '0'];
			batch.draw(region, x, getY(), region.getScaledWidth(), region.getScaledHeight());
			x += region.getScaledWidth();
		}
	}
}
