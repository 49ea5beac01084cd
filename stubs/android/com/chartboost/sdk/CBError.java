/*
 * Stand-in for the Chartboost SDK's CBError: why an ad failed to load.
 */
package com.chartboost.sdk;

public final class CBError {

    public enum CBImpressionError {
        NO_AD_FOUND
    }

    private CBError() {
    }
}
