package com.pelmenex.x.resolvers;

import com.pelmenex.x.graphics.ResolutionType;

/**
 * Builds a path from a beginning, a resolution type's folder and an end.
 */
public class PathResolver {

	private String begin = "";
	private String end = "";
	private ResolutionType resolution;

	public PathResolver setBegin(String begin) {
		this.begin = begin;
		return this;
	}

	public PathResolver setEnd(String end) {
		this.end = end;
		return this;
	}

	public PathResolver setResolution(ResolutionType resolution) {
		this.resolution = resolution;
		return this;
	}

	public String resolve() {
		return begin + resolution.name + end;
	}
}
