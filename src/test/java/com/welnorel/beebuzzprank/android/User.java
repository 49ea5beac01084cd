package com.welnorel.beebuzzprank.android;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welnorel.beebuzzprank.BeeBuzzPrank;
import com.welnorel.beebuzzprank.host.Driver;

import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Starts AndroidLauncher through the host's driver and acts as a user: taps, keys and waiting. */
class User {

    final Driver driver;
    final AndroidLauncher activity;
    final BeeBuzzPrank game;
    private final View view;

    User() throws Exception {
        driver = new Driver();
        activity = driver.activity;
        game = driver.game;
        view = driver.graphics.getView();
    }

    void seconds(float seconds) throws Exception {
        driver.seconds(seconds);
    }

    /** Touches the screen at the actor's centre and lets go. */
    void tap(Actor actor) throws Exception {
        tap(actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }

    /** Touches the screen at a point in the actor's coordinates and lets go. */
    void tap(Actor actor, float x, float y) throws Exception {
        final Vector2 point = game.stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            final long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, point.x, point.y, 0));
            driver.frame();
        }
    }

    /** Holds the key for the given seconds, lets go, and runs the frames that react to it. */
    void key(int keyCode, float seconds) throws Exception {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        driver.seconds(seconds);
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        driver.seconds(0.05f);
    }

    /** Counts the log lines of the tag that contain the text. */
    static int logged(String tag, String text) {
        int count = 0;
        final List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        for (ShadowLog.LogItem item : items) {
            if (item.msg.contains(text)) count++;
        }
        return count;
    }
}
