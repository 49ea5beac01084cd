/*
 * Checks that ResolutionResolver picks, from ResolutionType.LIST, the smallest type that covers a
 * screen, and the largest type for screens bigger than every type. The scale of the chosen type
 * fits the screen. PathResolver then puts that type's name between a fixed path start and end.
 */
package com.pelmenex.x.resolvers;

import static org.junit.Assert.assertEquals;

import com.pelmenex.x.graphics.ResolutionType;

import org.junit.Test;

public class ResolverTest {

	private static ResolutionType resolve(int width, int height) {
		return new ResolutionResolver().setSize(width, height).setSupportedTypes(ResolutionType.LIST).resolve();
	}

	@Test
	public void smallestCoveringTypeIsScaledToFit() {
		ResolutionType small = resolve(320, 470);
		assertEquals(ResolutionType.SMALL.name, small.name);
		// The expected scale is the smaller of the two ratios: against 480x800, 320/480 ≈ 0.667
		// and 470/800 = 0.5875, so height decides here.
		assertEquals(470f / 800f, small.getScale(), 1e-6f);
		assertEquals(ResolutionType.LARGE.name, resolve(720, 1280).name);
		// Against 1080x1920 both ratios are 0.667, so the width ratio gives the same scale.
		assertEquals(720f / 1080f, resolve(720, 1280).getScale(), 1e-6f);
	}

	@Test
	public void largestTypeServesLargerScreens() {
		ResolutionType large = resolve(1440, 2560);
		assertEquals(ResolutionType.LARGE.name, large.name);
		// A larger screen keeps the largest type and scales it up, here by 1440/1080 ≈ 1.333.
		assertEquals(1440f / 1080f, large.getScale(), 1e-6f);
	}

	@Test
	public void pathHoldsTheTypesFolder() {
		assertEquals("data/textures/480x800/Game/Game.pack", new PathResolver().setBegin("data/textures/")
				.setEnd("/Game/Game.pack").setResolution(resolve(320, 470)).resolve());
	}
}
