/*
 * Stand-in for AdMob's AdSize (Google Mobile Ads SDK): a banner's size in dp, where a width of
 * FULL_WIDTH spans its parent.
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final int FULL_WIDTH = -1;
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
