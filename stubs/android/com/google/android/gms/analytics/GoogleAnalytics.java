/*
 * Stand-in for Google Analytics' GoogleAnalytics (Google Play services), which no reachable
 * registry serves: makes trackers and logs the activity starts and stops it is told of.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class GoogleAnalytics {

    static final String TAG = "GoogleAnalytics";

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    public void reportActivityStart(Activity activity) {
        Log.i(TAG, "activity start");
    }

    public void reportActivityStop(Activity activity) {
        Log.i(TAG, "activity stop");
    }
}
