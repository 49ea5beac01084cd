/*
 * Wraps an AdMob AdView as a banner inside a RelativeLayout that the game view also sits in. Calls
 * go through the inherited perform* hooks, and most of those post a Runnable to the UI thread,
 * where the flush* methods attach, detach, show or hide the view. load() has to come first,
 * because show() does nothing until the ad listener has set loaded. After each show a one-time
 * pre-draw listener measures width and height. Hide, unload and load set height back to zero, so
 * the reported height is zero whenever the banner is not displayed.
 */
package com.welnorel.beebuzzprank.android;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.welnorel.beebuzzprank.BannerInterface;
import com.welnorel.beebuzzprank.IBannerInterface;

/**
 * Description: The Android implementation of the Admob banner.
 */
public class AdmobBannerAndroid extends BannerInterface.Fundamentals implements IBannerInterface {

    private final AndroidApplication application;
    private final RelativeLayout layout;
    private final AdView adView;
    private final AdRequest adRequest;

    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Measured in onPreDraw after a show. width keeps its last measured value, but height is reset
     * to zero by load, hide and unload.
     */
    private int width;
    private int height;
    /**
     * Set by the first onAdLoaded and never cleared, so it gates show() for the life of this
     * object.
     */
    private boolean loaded;

    public AdmobBannerAndroid(AndroidApplication application, RelativeLayout layout, String id,
                              AdSize adSize) {
        super(BannerInterface.Provider.ADMOB);
        if (application == null) throw new IllegalArgumentException("application cannot be null.");
        if (layout == null) throw new IllegalArgumentException("layout cannot be null.");
        if (id == null) throw new IllegalArgumentException("id cannot be null.");
        if (adSize == null) throw new IllegalArgumentException("adSize cannot be null.");

        this.application = application;
        this.layout = layout;

        // Create the admob view.
        adView = new AdView(application);
        adView.setAdUnitId(id);
        adView.setAdSize(adSize);
        // The first ad never appears on its own. It is marked loaded and kept hidden until show()
        // is called. A refreshed ad leaves the banner as it is.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (!loaded) performHide();
                loaded = true;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
        adRequest = new AdRequest.Builder().build();
        // The AdView has no parent yet, so this only stores TopCenter params for flushLoad to use
        // when it attaches the view.
        performAlign(BannerInterface.BannerAlign.TopCenter);
    }

    @Override
    public void load() {
        performLoad();
    }

    @Override
    public void show() {
        // A show() that arrives before the first ad has loaded is dropped rather than queued, so
        // the caller must call it again later.
        if (loaded) {
            performShow();
        }
    }

    @Override
    public void hide() {
        performHide();
    }

    /**
     * These lifecycle forwarders are called by the activity's onPause, onResume and onDestroy.
     */
    public void onPause() {
        adView.pause();
    }

    public void onResume() {
        adView.resume();
    }

    public void onDestroy() {
        adView.destroy();
    }

    @Override
    protected int getBannerWidth() {
        return width;
    }

    @Override
    protected int getBannerHeight() {
        return height;
    }

    /**
     * Returns the measured height, which is zero while the banner is hidden or not attached.
     */
    @Override
    public int getVisibleHeight() {
        return height;
    }

    @Override
    protected void performAlign(BannerInterface.BannerAlign align) {
        // Fresh params are built each time because addRule accumulates, so reusing the old object
        // would keep rules from the previous alignment.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        switch (align) {
            case TopLeft:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case TopCenter:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case TopRight:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case BottomLeft:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case BottomCenter:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case BottomRight:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
        }
        // The params are applied directly only when the view is already attached; otherwise
        // flushLoad applies them.
        if (adView.getParent() != null) {
            layout.updateViewLayout(adView, layoutParams);
        }
    }

    @Override
    protected void performShow() {
        application.runOnUiThread(runFlushShow);
    }

    @Override
    protected void performHide() {
        application.runOnUiThread(runFlushHide);
    }

    @Override
    protected void performLoad() {
        application.runOnUiThread(runFlushLoad);
    }

    @Override
    protected void performUnload() {
        application.runOnUiThread(runFlushUnload);
    }

    private Runnable runFlushShow = new Runnable() {
        @Override
        public void run() {
            flushShow();
        }
    };

    private Runnable runFlushHide = new Runnable() {
        @Override
        public void run() {
            flushHide();
        }
    };

    private final Runnable runFlushUnload = new Runnable() {
        @Override
        public void run() {
            flushUnload();
        }
    };

    private final Runnable runFlushLoad = new Runnable() {
        @Override
        public void run() {
            flushLoad();
        }
    };

    private void flushLoad() {
        height = 0;
        // The view is attached with the current alignment params. The ad is requested and then the
        // view is set to GONE, so it takes no space until flushShow.
        layout.addView(adView, layoutParams);
        adView.setEnabled(true);
        adView.loadAd(adRequest);
        adView.setVisibility(View.GONE);
    }

    private void flushUnload() {
        adView.setEnabled(false);
        adView.setVisibility(View.GONE);
        // The view is disabled and set GONE before removeView detaches it from the layout, and
        // height is then zeroed.
        layout.removeView(adView);
        height = 0;
    }

    private void flushHide() {
        adView.setVisibility(View.GONE);
        height = 0;
    }

    private void flushShow() {
        // Display the banner.
        adView.setVisibility(View.VISIBLE);

        // Calculate the size of the banner.
        ViewTreeObserver vto = adView.getViewTreeObserver();
        // Sizes are only valid after layout, so they are read in the next pre-draw pass rather
        // than here.
        vto.addOnPreDrawListener(preDrawListener);

        // Force a layout update to make the height are properly calculated.
        layout.updateViewLayout(adView, layoutParams);
    }

    private final ViewTreeObserver.OnPreDrawListener preDrawListener
            = new ViewTreeObserver.OnPreDrawListener() {

        @Override
        public boolean onPreDraw() {
            ViewTreeObserver vto = adView.getViewTreeObserver();
            // The listener removes itself, so each show measures the banner and notifies the base
            // class only once, not on every frame.
            vto.removeOnPreDrawListener(this);

            // Calculate the size.
            width = adView.getWidth();
            height = adView.getHeight();
            // The base class is notified only after width and height hold the new size. Returning
            // true lets the draw go ahead.
            onProviderBannerShown();
            return true;
        }
    };
}
