/*
 * Checks, under Robolectric, the jobs the app hands to the platform and outside services. The
 * share and rate intents are checked from both screens, and the volume tap should raise music to
 * its maximum. Other tests cover the cracked-screen promotion tap, saving settings across
 * launches, service calls tied to the activity lifecycle, and picking art by screen size. Intents
 * are taken from the shadow activity's queue of started activities, and service calls are counted
 * by their log lines.
 */
package com.welnorel.beebuzzprank.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welnorel.beebuzzprank.BeeBuzzPrank;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    /**
     * Start of the store page address; assertOpens adds the package id.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private User user;
    private BeeBuzzPrank app;

    @Before
    public void setUp() throws Exception {
        user = new User();
        app = user.game;
    }

    /**
     * Starts the countdown and waits 5.1 s, which covers the five one-second digits with slack for
     * the screen swap.
     */
    private void play() throws Exception {
        user.tap(app.menu.start);
        user.seconds(5.1f);
        assertTrue(app.game.isVisible());
    }

    /**
     * Takes the next queued started intent, or null when none is queued. Each call uses one up, so
     * intents are checked in the order they started.
     */
    private Intent started() {
        return shadowOf(user.activity).getNextStartedActivity();
    }

    /**
     * Sharing goes through a chooser whose title is the app name and which wraps a plain-text
     * ACTION_SEND.
     */
    private void assertShares(Actor share) throws Exception {
        user.tap(share);
        final Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Bee Buzz Prank App", chooser.getStringExtra(Intent.EXTRA_TITLE));
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Prank your friends"));
    }

    private void assertOpens(Actor actor, String page) throws Exception {
        user.tap(actor);
        final Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE + page, view.getDataString());
    }

    @Test
    public void shareAndRateFromTheMenuAndTheGame() throws Exception {
        assertShares(app.menu.share);
        assertOpens(app.menu.rate, "com.welnorel.beebuzzprank");
        play();
        assertShares(app.game.share);
        assertOpens(app.game.rate, "com.welnorel.beebuzzprank");
    }

    @Test
    public void volumeGoesToTheMaximum() throws Exception {
        final AudioManager audio = (AudioManager) user.activity.getSystemService(Context.AUDIO_SERVICE);
        // Lowering the volume to 1 first means the tap must actually raise it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        user.tap(app.menu.volume);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void crackedScreenSendsTheEventThenOpensItsPage() throws Exception {
        play();
        // The point (-10, 10) lies left of the actor's own bounds. That tap must start no intent
        // and send no analytics event.
        user.tap(app.game.screenTouchActor, -10, 10);
        assertNull(started());
        assertEquals(0, User.logged("GoogleAnalytics", "Cracked Screen"));
        assertOpens(app.game.screenTouchActor, "com.crudehumorgames.crackedscreenprankapp");
        // A centre tap sends one analytics event with action, category and value, as well as
        // opening the store page.
        assertEquals(1, User.logged("GoogleAnalytics", "&ea=click on install, &ec=Cracked Screen, &ev=1"));
    }

    @Test
    public void settingsAreSavedAtDisposeAndReadAtTheNextStart() throws Exception {
        final BeeBuzzPrank.Config config = app.config;
        // A first start reads the defaults: sounds and vibration on, first launch set and score 0.
        assertTrue(config.soundsEnabled && config.vibrationEnabled && config.firstLaunch);
        assertEquals(0, config.score);
        config.soundsEnabled = false;
        config.score = 7;
        // finish disposes the app, and that is when the config is written to the "prefs"
        // preferences.
        user.driver.finish();
        final SharedPreferences prefs = user.activity.getSharedPreferences("prefs", Activity.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("soundsEnabled", true));
        assertEquals(7, prefs.getInt("score", 0));

        user = new User();
        app = user.game;
        // A new launch reads the saved values back.
        assertFalse(app.config.soundsEnabled);
        assertEquals(7, app.config.score);
        play();
        // With sounds off, the game screen opens without the bee sound.
        assertFalse(app.sounds.bee.isPlaying());
    }

    @Test
    public void servicesFollowTheActivity() throws Exception {
        // Starting the activity logs each service's start once.
        assertEquals(1, User.logged("GoogleAnalytics", "&sc=start"));
        assertEquals(1, User.logged("GoogleApiClient", "connect"));
        assertEquals(1, User.logged("Chartboost", "onStart"));
        assertEquals(1, User.logged("GoogleAnalytics", "activity start"));
        user.activity.onActivityResult(GooglePlayGamesAndroid.RC_SIGN_IN, Activity.RESULT_OK, null);
        // GooglePlayGamesAndroid.onActivityResult calls connect again for an OK sign-in result, so
        // the count goes to two.
        assertEquals(2, User.logged("GoogleApiClient", "connect"));

        app.moreGames.launchLoadFlow();
        assertEquals(1, User.logged("Chartboost", "more apps cached"));
        app.moreGames.showLoadedInterstitial();
        assertEquals(1, User.logged("Chartboost", "more apps shown"));
        // Showing removes the cached page and reports its dismissal. The second cache count shows
        // the more-games controller loads again after the page closes.
        assertEquals(2, User.logged("Chartboost", "more apps cached"));

        user.activity.onBackPressed();
        assertEquals(1, User.logged("Chartboost", "onBackPressed"));
        // Chartboost.onBackPressed returns false, so the activity handles back itself and
        // finishes.
        assertTrue(user.activity.isFinishing());
        user.driver.finish();
        assertEquals(1, User.logged("GoogleAnalytics", "&sc=end"));
        assertEquals(1, User.logged("GoogleApiClient", "disconnect"));
        assertEquals(1, User.logged("Chartboost", "onStop"));
        assertEquals(1, User.logged("GoogleAnalytics", "activity stop"));
        // Disposal ends the analytics session, and the activity's stop and destroy then reach each
        // service once.
        assertEquals(1, User.logged("Chartboost", "onDestroy"));
    }

    /**
     * Checks the chosen type's name, the width of the first texture page of the game atlas, and
     * that the menu controls fit the screen.
     */
    private void assertResolution(String type, int pageWidth) {
        assertEquals(type, app.assets.resolution.name);
        assertEquals(pageWidth, app.assets.gameAtlas.getTextures().first().getWidth());
        LauncherTest.assertInside(app, app.menu.bee, app.menu.start, app.menu.volume, app.menu.rate, app.menu.share, app.menu.ht);
    }

    @Test
    public void smallWindowLoadsTheSmallArt() {
        // The default Robolectric screen resolves to the small type, whose atlas pages are 1024
        // pixels wide.
        assertResolution("480x800", 1024);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void largeWindowLoadsTheLargeArt() throws Exception {
        assertResolution("1080x1920", 2048);
        play();
        // The game screen's controls must also fit the larger screen.
        LauncherTest.assertInside(app, app.game.home, app.game.stop, app.game.screen, app.game.check, app.game.rate, app.game.share, app.game.ht);
    }
}
