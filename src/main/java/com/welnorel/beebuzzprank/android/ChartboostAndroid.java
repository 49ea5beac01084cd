package com.welnorel.beebuzzprank.android;

import android.app.Activity;

import com.chartboost.sdk.CBError;
import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.welnorel.beebuzzprank.InterstitialInterface;

/**
 * Description: The Android implementation of Chartboost's interstitial and more-apps page.
 */
public class ChartboostAndroid {

    private final Activity activity;
    private final InterstitialInterface.Fundamentals interstitial;
    private final InterstitialInterface.Fundamentals moreApps;

    public ChartboostAndroid(Activity activity, String appId, String appSignature) {
        this.activity = activity;
        interstitial = new InterstitialInterface.Fundamentals(InterstitialInterface.Provider.CHARTBOOST) {
            @Override
            protected void performLoad() {
                runOnUiThread(() -> Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT));
            }

            @Override
            protected void performShow() {
                runOnUiThread(() -> Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT));
            }

            @Override
            public void isLoaded(InterstitialInterface.Delegate delegate) {
                delegate.onLoadedState(this, Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT));
            }
        };
        moreApps = new InterstitialInterface.Fundamentals(InterstitialInterface.Provider.CHARTBOOST_MORE_APPS) {
            @Override
            protected void performLoad() {
                runOnUiThread(() -> Chartboost.cacheMoreApps(CBLocation.LOCATION_DEFAULT));
            }

            @Override
            protected void performShow() {
                runOnUiThread(() -> Chartboost.showMoreApps(CBLocation.LOCATION_DEFAULT));
            }

            @Override
            public void isLoaded(InterstitialInterface.Delegate delegate) {
                delegate.onLoadedState(this, Chartboost.hasMoreApps(CBLocation.LOCATION_DEFAULT));
            }
        };

        Chartboost.startWithAppId(activity, appId, appSignature);
        Chartboost.setDelegate(new ChartboostDelegate() {
            @Override
            public void didCacheInterstitial(String location) {
                interstitial.onProviderInterstitialLoaded();
            }

            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                interstitial.onProviderInterstitialError();
            }

            @Override
            public void didDismissInterstitial(String location) {
                interstitial.onProviderInterstitialClosed();
            }

            @Override
            public void didCacheMoreApps(String location) {
                moreApps.onProviderInterstitialLoaded();
            }

            @Override
            public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
                moreApps.onProviderInterstitialError();
            }

            @Override
            public void didDismissMoreApps(String location) {
                moreApps.onProviderInterstitialClosed();
            }
        });
        Chartboost.onCreate(activity);
    }

    private void runOnUiThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    public InterstitialInterface.Fundamentals getInterstitial() {
        return interstitial;
    }

    public InterstitialInterface.Fundamentals getMoreApps() {
        return moreApps;
    }

    public void onStart() {
        Chartboost.onStart(activity);
    }

    public void onStop() {
        Chartboost.onStop(activity);
    }

    public void onDestroy() {
        Chartboost.onDestroy(activity);
    }

    /** @return true when Chartboost took the back press. */
    public boolean onBackPressed() {
        return Chartboost.onBackPressed();
    }
}
