/*
 * Wraps one Tracker made from the activity's GoogleAnalytics instance. start sends a screen view
 * that opens a new session, end sends a screen view carrying an end marker, and sendEvent sends an
 * event hit. onStart and onStop report the activity's lifecycle to the analytics instance.
 */
package com.welnorel.beebuzzprank.android;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.welnorel.beebuzzprank.AnalyticsInterface;

/**
 * Description: The Android implementation of the analytics: Google Analytics.
 */
public class GoogleAnalyticsAndroid implements AnalyticsInterface {

    public static final String TRACKING_ID = "YOUR_ANALYTICS_TRACKING_ID";

    private final Activity activity;
    private final GoogleAnalytics analytics;
    private final Tracker tracker;

    public GoogleAnalyticsAndroid(Activity activity) {
        this.activity = activity;
        analytics = GoogleAnalytics.getInstance(activity);
        tracker = analytics.newTracker(TRACKING_ID);
    }

    public void onStart() {
        analytics.reportActivityStart(activity);
    }

    public void onStop() {
        analytics.reportActivityStop(activity);
    }

    @Override
    public void start() {
        tracker.send(new HitBuilders.ScreenViewBuilder().setNewSession().build());
    }

    @Override
    public void end() {
        tracker.send(new HitBuilders.ScreenViewBuilder().set("&sc", "end").build());
    }

    @Override
    public void sendEvent(String category, String action, String label, Long value) {
        final HitBuilders.EventBuilder event = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label);
        // value is boxed so null can mean no value; setValue takes a primitive long, and unboxing
        // a null would throw.
        if (value != null) event.setValue(value);
        tracker.send(event.build());
    }
}
