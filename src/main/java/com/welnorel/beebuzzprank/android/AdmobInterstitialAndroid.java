/*
 * Adapts an AdMob InterstitialAd to the shared interstitial base class. Load and show requests are
 * posted to the UI thread. Listener callbacks forward load, failure and close events to the
 * inherited onProvider* hooks. isLoaded answers asynchronously: it stores the delegate, reads the
 * ad's state on the UI thread, and posts the answer to the libgdx render thread through
 * Gdx.app.postRunnable.
 */
package com.welnorel.beebuzzprank.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welnorel.beebuzzprank.InterstitialInterface;

public class AdmobInterstitialAndroid extends InterstitialInterface.Fundamentals {

    private final AndroidApplication application;
    private final AdRequest adRequest;
    private final InterstitialAd ad;

    /**
     * Holds one pending delegate at a time. If a second isLoaded call replaces it before the first
     * flush runs, that flush answers the newer delegate, and the earlier one gets no reply.
     */
    private InterstitialInterface.Delegate loadStateDelegate;

    public AdmobInterstitialAndroid(AndroidApplication application, String id) {
        super(InterstitialInterface.Provider.ADMOB);
        if (application == null) throw new IllegalArgumentException("application cannot be null.");
        if (id == null) throw new IllegalArgumentException("id cannot be null.");

        this.application = application;
        adRequest = new AdRequest.Builder().build();
        ad = new InterstitialAd(application);
        ad.setAdUnitId(id);
        ad.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Each listener event maps one-to-one onto a base-class hook; the error code is
                // not passed on.
                onProviderInterstitialLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                onProviderInterstitialError();
            }

            @Override
            public void onAdClosed() {
                onProviderInterstitialClosed();
            }
        });
    }

    @Override
    protected void performLoad() {
        application.runOnUiThread(runFlushLoad);
    }

    @Override
    protected void performShow() {
        application.runOnUiThread(runFlushShow);
    }

    @Override
    public void isLoaded(InterstitialInterface.Delegate loadStateDelegate) {
        this.loadStateDelegate = loadStateDelegate;
        application.runOnUiThread(runFlushLoadState);
    }

    private final Runnable runFlushLoadState = new Runnable() {
        @Override
        public void run() {
            flushLoadState();
        }
    };

    private final Runnable runFlushShow = new Runnable() {
        @Override
        public void run() {
            flushShow();
        }
    };

    private final Runnable runFlushLoad = new Runnable() {
        @Override
        public void run() {
            flushLoad();
        }
    };

    private void flushShow() {
        ad.show();
    }

    private void flushLoad() {
        ad.loadAd(adRequest);
    }

    private void flushLoadState() {
        if (loadStateDelegate != null) {
            // Take the pending delegate and clear it.
            final InterstitialInterface.Delegate delegate = loadStateDelegate;
            // Clearing the field means a second queued flush finds null and answers nothing, so
            // one stored delegate is never answered twice.
            loadStateDelegate = null;
            // The loaded state is captured here on the UI thread, so the render-thread Runnable
            // only reads a final copy.
            final boolean loaded = ad.isLoaded();

            // Update the result.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    delegate.onLoadedState(AdmobInterstitialAndroid.this, loaded);
                }
            });
        }
    }
}
