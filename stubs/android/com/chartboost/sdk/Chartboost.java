/*
 * Stand-in for the Chartboost SDK's Chartboost, which no reachable registry serves: blank ads
 * cache at once and are reported to the delegate; a shown ad is logged and then dismissed, so none
 * stays on screen to take a back press. Lifecycle calls are logged. No ad network is reached.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {

    private static final String TAG = "Chartboost";
    private static final Set<String> cachedInterstitials = new HashSet<String>();
    private static final Set<String> cachedMoreApps = new HashSet<String>();
    private static ChartboostDelegate delegate = new ChartboostDelegate() {
    };

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        cachedInterstitials.clear();
        cachedMoreApps.clear();
        Log.i(TAG, "start: " + appId);
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public static boolean onBackPressed() {
        Log.i(TAG, "onBackPressed");
        return false;
    }

    public static void cacheInterstitial(String location) {
        cachedInterstitials.add(location);
        Log.i(TAG, "interstitial cached: " + location);
        delegate.didCacheInterstitial(location);
    }

    public static boolean hasInterstitial(String location) {
        return cachedInterstitials.contains(location);
    }

    public static void showInterstitial(String location) {
        if (!cachedInterstitials.remove(location)) return;
        Log.i(TAG, "interstitial shown: " + location);
        delegate.didDismissInterstitial(location);
    }

    public static void cacheMoreApps(String location) {
        cachedMoreApps.add(location);
        Log.i(TAG, "more apps cached: " + location);
        delegate.didCacheMoreApps(location);
    }

    public static boolean hasMoreApps(String location) {
        return cachedMoreApps.contains(location);
    }

    public static void showMoreApps(String location) {
        if (!cachedMoreApps.remove(location)) return;
        Log.i(TAG, "more apps shown: " + location);
        delegate.didDismissMoreApps(location);
    }
}
