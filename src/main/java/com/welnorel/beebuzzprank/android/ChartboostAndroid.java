/*
 * The constructor makes one ChartboostInterstitial for the interstitial and one for the more-apps
 * page, starts the SDK and registers one delegate. That delegate routes each SDK callback to the
 * matching object, which passes it to its controller through the onProvider methods of
 * Fundamentals. Loads and shows are posted to the activity's UI thread, and their outcome comes
 * back later through the delegate. isLoaded asks the SDK's cache at once, on the calling thread.
 */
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

    /**
     * Every cache, show and has call uses this one location, so the delegate ignores the location
     * argument of its callbacks.
     */
    private static final String LOCATION = CBLocation.LOCATION_DEFAULT;

    private final Activity activity;
    private final ChartboostInterstitial interstitial;
    private final ChartboostInterstitial moreApps;

    public ChartboostAndroid(Activity activity, String appId, String appSignature) {
        this.activity = activity;
        interstitial = new ChartboostInterstitial(InterstitialInterface.Provider.CHARTBOOST);
        moreApps = new ChartboostInterstitial(InterstitialInterface.Provider.CHARTBOOST_MORE_APPS);

        Chartboost.startWithAppId(activity, appId, appSignature);
        // Callbacks are routed by kind rather than by location: interstitial events go to
        // interstitial and more-apps events go to moreApps, whose controller then moves its load
        // flow on or tells its delegates about the close.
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
        // The SDK ties itself to this activity here; onStart, onStop, onDestroy and onBackPressed
        // forward the same activity's later lifecycle events and need to be called from the
        // matching Activity methods.
        Chartboost.onCreate(activity);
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

    /**
     * Chartboost's interstitial or, for CHARTBOOST_MORE_APPS, its more-apps page. Loads and shows
     * run on the UI thread.
     */
    private class ChartboostInterstitial extends InterstitialInterface.Fundamentals {

        ChartboostInterstitial(InterstitialInterface.Provider provider) {
            super(provider);
        }

        /**
         * The provider alone decides which pair of SDK calls an instance makes.
         */
        private boolean isMoreApps() {
            return getProvider() == InterstitialInterface.Provider.CHARTBOOST_MORE_APPS;
        }

        /**
         * Each runnable is built once per instance and posted again on every load or show.
         */
        private final Runnable runFlushLoad = new Runnable() {
            @Override
            public void run() {
                if (isMoreApps()) Chartboost.cacheMoreApps(LOCATION);
                else Chartboost.cacheInterstitial(LOCATION);
            }
        };

        private final Runnable runFlushShow = new Runnable() {
            @Override
            public void run() {
                if (isMoreApps()) Chartboost.showMoreApps(LOCATION);
                else Chartboost.showInterstitial(LOCATION);
            }
        };

        @Override
        protected void performLoad() {
            // Returns at once; didCacheInterstitial or didFailToLoadInterstitial, or their
            // more-apps pair, later reports the result.
            activity.runOnUiThread(runFlushLoad);
        }

        @Override
        protected void performShow() {
            activity.runOnUiThread(runFlushShow);
        }

        @Override
        public void isLoaded(InterstitialInterface.Delegate delegate) {
            // The delegate is called before this method returns, with whatever the SDK has cached
            // right now.
            delegate.onLoadedState(this, isMoreApps() ? Chartboost.hasMoreApps(LOCATION) : Chartboost.hasInterstitial(LOCATION));
        }
    }
}
