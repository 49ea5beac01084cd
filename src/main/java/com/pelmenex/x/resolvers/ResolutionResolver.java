package com.pelmenex.x.resolvers;

import com.pelmenex.x.graphics.ResolutionType;

/**
 * Picks the supported type for a screen: of the types, ordered from small to large, the first
 * whose art covers the screen both ways, or the last when none does, scaled so that its art fits
 * the screen.
 */
public class ResolutionResolver {

	private int width;
	private int height;
	private ResolutionType[] types;

	public ResolutionResolver setSize(int width, int height) {
		this.width = width;
		this.height = height;
		return this;
	}

	public ResolutionResolver setSupportedTypes(ResolutionType[] types) {
		this.types = types;
		return this;
	}

	public ResolutionType resolve() {
		ResolutionType best = types[types.length - 1];
		for (ResolutionType type : types) {
			if (type.width >= width && type.height >= height) {
				best = type;
				break;
			}
		}
		final float scale = Math.min((float) width / best.width, (float) height / best.height);
		return new ResolutionType(best.name, best.width, best.height, scale);
	}
}
