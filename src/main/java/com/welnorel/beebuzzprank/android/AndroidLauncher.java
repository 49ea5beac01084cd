/*
 * Android activity that hosts the libgdx game inside a RelativeLayout and wires in ad,
 * game-service and analytics objects. onCreate builds the layout first, so the banner's AdView and
 * the game view end up as siblings in the same layout. It then hands the services to BeeBuzzPrank,
 * together with an interstitial collection added in a fixed order. The activity implements
 * ShareInterface and VolumeInterface and is passed twice to the game. Lifecycle callbacks are
 * forwarded: start and stop go to Google Play Games, Chartboost and analytics; pause, resume and
 * destroy go to the banner; activity results go to Google Play Games.
 */
package com.welnorel.beebuzzprank.android;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdSize;
import com.welnorel.beebuzzprank.BannerInterface;
import com.welnorel.beebuzzprank.BeeBuzzPrank;
import com.welnorel.beebuzzprank.InterstitialCollection;
import com.welnorel.beebuzzprank.InterstitialInterface;
import com.welnorel.beebuzzprank.ShareInterface;
import com.welnorel.beebuzzprank.VolumeInterface;
import com.pelmenex.x.debug.Log;

/**
 * Description: libgdx application
 */
public class AndroidLauncher extends AndroidApplication implements ShareInterface, VolumeInterface {

    public static final String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    public static final String ADMOB_INTERSTITIAL_AMAZON = "YOUR_ADMOB_INTERSTITIAL_AMAZON_ID";
    public static final String ADMOB_BANNER_AMAZON = "YOUR_ADMOB_BANNER_AMAZON_ID";

    public static final String ADMOB_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String CHARTBOOST_APP_ID = "";
    public static final String CHARTBOOST_APP_SIGNATURE = "";

    private AdmobInterstitialAndroid admob;
    private AdmobBannerAndroid banner;
    private ChartboostAndroid chartboost;
    private GooglePlayGamesAndroid googlePlayGames;
    private GoogleAnalyticsAndroid analytics;

    private AudioManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android specific configuration.
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Asks for 8 bits per red, green and blue channel in the rendering surface.
        config.r = 8;
        config.g = 8;
        config.b = 8;

        // The accelerometer, compass and wake lock are all switched off in the backend
        // configuration.
        config.useAccelerometer = false;
        config.useCompass = false;
        config.useWakelock = false;

        // Create the banner and platform services.
        RelativeLayout layout = new RelativeLayout(this);
        admob = new AdmobInterstitialAndroid(this, ADMOB_INTERSTITIAL);
        banner = new AdmobBannerAndroid(this, layout, ADMOB_BANNER_ID, AdSize.SMART_BANNER);
        chartboost = new ChartboostAndroid(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
        googlePlayGames = new GooglePlayGamesAndroid(this);
        // Moves the banner to BottomCenter; the banner constructor starts it at TopCenter.
        banner.setAlign(BannerInterface.BannerAlign.BottomCenter);
        analytics = new GoogleAnalyticsAndroid(this);
        // Kept for maxVolume, which changes the music stream through it.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Create the game on top of the view.
        layout.addView(
                initializeForView(new BeeBuzzPrank(googlePlayGames,
                        new InterstitialCollection.Builder()
                                .addInterstitial(admob)
                                .addInterstitial(chartboost.getInterstitial())
                                .addInterstitial(chartboost.getMoreApps())
                                .addInterstitial(new InterstitialInterface.InterstitialUniversal())
                                .addInterstitial(new InterstitialInterface.MoreAppsUniversal())
                                .build(),
                        banner,
                        analytics, this, this), config));

        // Hook it all up.
        setContentView(layout);
    }

    @Override
    public void onStart() {
        super.onStart();
        googlePlayGames.onStart();
        chartboost.onStart();
        analytics.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        googlePlayGames.onStop();
        chartboost.onStop();
        analytics.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        googlePlayGames.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onPause() {
        // The banner is paused before the superclass pauses and resumed after it resumes, so the
        // ad view stays inactive during the superclass transition.
        banner.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        banner.onResume();
    }

    @Override
    public void onDestroy() {
        // The AdView is destroyed before the superclass teardown, and Chartboost is shut down
        // after it.
        banner.onDestroy();
        super.onDestroy();
        chartboost.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Chartboost handles the back press first. The default back behaviour runs only when it
        // returns false.
        if (!chartboost.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void share(final String subject, final String text) {
        // Posted to the UI thread so share can be called from the game's render thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
                // subject is used only as the chooser title, not as EXTRA_SUBJECT, so the shared
                // content is text alone.
                startActivity(Intent.createChooser(sharingIntent, subject));
            }
        });
    }

    @Override
    public void maxVolume() {
        Log.trace(this, "aaaaaaaaaaaaafffffffffffffffffffdddddddddddddrrrrrrrrrrrrrrrrrrrrrrrr");
        final int streamType = AudioManager.STREAM_MUSIC;
        // Sets the music stream to its maximum index. Flags of 0 mean no volume UI is shown and no
        // sound is played.
        audioManager.setStreamVolume(streamType, audioManager.getStreamMaxVolume(streamType), 0);
    }
}
