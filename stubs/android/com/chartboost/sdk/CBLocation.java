/*
 * Stand-in for the Chartboost SDK's CBLocation, which no reachable registry serves: the named
 * places an ad is cached and shown for.
 */
package com.chartboost.sdk;

public final class CBLocation {

    public static final String LOCATION_DEFAULT = "Default";

    private CBLocation() {
    }
}
