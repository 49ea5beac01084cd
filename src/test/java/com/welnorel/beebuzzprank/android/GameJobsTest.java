/*
 * Runs the real activity under Robolectric through User and checks the flow between the screens.
 * The tests cover the five-second countdown from the menu, the buzzing game screen, stop and home,
 * the back key and the rotating comments. Time moves only when simulated seconds are passed to the
 * driver. Ads and analytics are checked by counting their log lines.
 */
package com.welnorel.beebuzzprank.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welnorel.beebuzzprank.BeeBuzzPrank;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    private User user;
    private BeeBuzzPrank app;
    private BeeBuzzPrank.Menu menu;
    private BeeBuzzPrank.Game game;

    @Before
    public void setUp() throws Exception {
        user = new User();
        app = user.game;
        menu = app.menu;
        game = app.game;
    }

    /**
     * Counts the interstitial log lines that mark a shown ad.
     */
    private static int shown() {
        return User.logged("InterstitialAd", "shown");
    }

    /**
     * Taps the button, then checks each digit from 5 down to 1 one second apart while the menu is
     * still up. After the loop, five seconds have passed since the tap.
     */
    private void countdown(Actor button) throws Exception {
        user.tap(button);
        for (int digit = 5; digit >= 1; digit--) {
            assertEquals(digit, menu.lastTime);
            assertTrue(menu.isVisible());
            user.seconds(1);
        }
    }

    @Test
    public void startCountsDownThenBuzzes() throws Exception {
        user.tap(menu.start);
        // Pressing start loads an interstitial right away, ahead of the stop that later shows it.
        assertEquals(1, User.logged("InterstitialAd", "loaded"));
        user.seconds(0.45f);
        assertEquals(5, menu.lastTime);
        // At 0.45 s into the first digit, the timer group is about twice its size and half
        // transparent, so the digit is mid-animation. A tolerance of 0.1 covers frame timing.
        assertEquals(2f, menu.timerGroup.getScaleX(), 0.1f);
        assertEquals(0.5f, menu.timerGroup.getColor().a, 0.1f);
        // 0.45 + 0.55 completes the first second; the loop then covers the remaining four digits.
        user.seconds(0.55f);
        for (int digit = 4; digit >= 1; digit--) {
            assertEquals(digit, menu.lastTime);
            user.seconds(1);
        }
        // After five seconds the screens swap, and the bee sound plays in a loop.
        assertFalse(menu.isVisible());
        assertTrue(game.isVisible());
        assertTrue(app.sounds.bee.isPlaying());
        assertTrue(app.sounds.bee.isLooping());
    }

    @Test
    public void tapOnTheBeeCountsDownToo() throws Exception {
        countdown(menu.bee);
        assertTrue(game.isVisible());
        assertTrue(app.sounds.bee.isPlaying());
    }

    @Test
    public void stopSilencesThenShowsTheInterstitial() throws Exception {
        countdown(menu.start);
        user.tap(game.stop);
        assertFalse(game.stop.isVisible());
        assertFalse(app.sounds.bee.isPlaying());
        // 0.65 s after stop no interstitial has been shown, but by 0.85 s one has.
        user.seconds(0.65f);
        assertEquals(0, shown());
        user.seconds(0.2f);
        assertEquals(1, shown());
    }

    @Test
    public void homeReturnsToTheMenuAndStopComesBack() throws Exception {
        countdown(menu.start);
        user.tap(game.stop);
        user.tap(game.home);
        assertTrue(menu.isVisible());
        assertFalse(game.isVisible());
        assertFalse(app.sounds.bee.isPlaying());
        countdown(menu.start);
        assertTrue(game.isVisible());
        assertTrue(game.stop.isVisible());
    }

    @Test
    public void shortBackInGameReturnsToTheMenu() throws Exception {
        countdown(menu.start);
        // Holding back for a full second does not leave the game, so a long press is ignored.
        user.key(KeyEvent.KEYCODE_BACK, 1f);
        assertTrue(game.isVisible());
        // A 0.5 s press counts as short and returns to the menu, stopping the sound.
        user.key(KeyEvent.KEYCODE_BACK, 0.5f);
        assertTrue(menu.isVisible());
        assertFalse(game.isVisible());
        assertFalse(app.sounds.bee.isPlaying());
        // The 0.05 s inside key plus 0.85 s is enough for the interstitial to show.
        user.seconds(0.85f);
        assertEquals(1, shown());

        user.key(KeyEvent.KEYCODE_BACK, 1f);
        // On the menu a long back press also does nothing.
        assertFalse(user.activity.isFinishing());
        user.key(KeyEvent.KEYCODE_ESCAPE, 0.5f);
        // A short press of escape acts like back and finishes the activity from the menu.
        assertTrue(user.activity.isFinishing());
        user.driver.finish();
        // Disposing the app through the driver logs the end of the analytics session once.
        assertEquals(1, User.logged("GoogleAnalytics", "&sc=end"));
    }

    @Test
    public void commentsCycleOnlyWhileGameIsVisible() throws Exception {
        user.seconds(5);
        // Five seconds before the game screen opens leave the first comment hidden, so comments do
        // not cycle on the menu.
        assertEquals(0f, game.comments.get(0).getColor().a, 0f);
        countdown(menu.start);
        user.seconds(0.25f);
        // 0.25 s after the game opens, the first comment is about half faded in.
        assertEquals(0.5f, game.comments.get(0).getColor().a, 0.1f);
        user.seconds(3.5f);
        assertEquals(0.5f, game.comments.get(0).getColor().a, 0.1f);
        user.seconds(0.5f);
        // About 4.25 s in, the second comment has become the first child of the comment group.
        assertSame(game.comments.get(1), game.commentGroup.getChildren().first());
        user.seconds(12);
        // Twelve seconds later the first comment is at the front again.
        assertSame(game.comments.get(0), game.commentGroup.getChildren().first());
        user.tap(game.stop);
        user.tap(game.home);
        final float alpha = game.comments.get(0).getColor().a;
        user.seconds(2);
        // After going home, two more seconds leave the comment's alpha unchanged.
        assertEquals(alpha, game.comments.get(0).getColor().a, 0f);
    }
}
