/*
 * Host stand-in: plays the GL thread's part for libGDX under Robolectric, whose GLSurfaceView
 * never draws. It starts AndroidLauncher as Android does, creates and sizes the surface at the
 * window's size, then runs one frame per call (posted runnables, input, render) at 60 frames a
 * second of game time, and supplies the frames that pausing and finishing wait for.
 */
package com.welnorel.beebuzzprank.host;

import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.welnorel.beebuzzprank.BeeBuzzPrank;
import com.welnorel.beebuzzprank.android.AndroidLauncher;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

public class Driver {

    public static final float FRAME = 1 / 60f;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    public final AndroidGraphics graphics;
    public final BeeBuzzPrank game;
    private final GL10 gl = Gpu.blank(GL10.class);
    private final Field lastFrameTime;

    public Driver() throws ReflectiveOperationException {
        // Robolectric's MediaPlayer plays a source only once it knows the media. Its looping replay
        // spins for ever at the end of a media, so each is given an hour of length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
        lastFrameTime.setAccessible(true);
        final View view = graphics.getView();
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
        game = (BeeBuzzPrank) activity.getApplicationListener();
    }

    /** Runs one frame of FRAME seconds, then what the main looper has due by then. */
    public void frame() throws IllegalAccessException {
        lastFrameTime.setLong(graphics, System.nanoTime() - (long) (FRAME * 1e9));
        graphics.onDrawFrame(gl);
        ShadowLooper.idleMainLooper(Math.round(FRAME * 1000), TimeUnit.MILLISECONDS);
    }

    public void seconds(float seconds) throws IllegalAccessException {
        for (int i = Math.round(seconds / FRAME); i > 0; i--) frame();
    }

    /** Finishes the activity and takes it through pause, stop and destroy; dispose runs. */
    public void finish() throws InterruptedException {
        activity.finish();
        final AtomicBoolean done = new AtomicBoolean();
        // The main thread waits in AndroidGraphics.pause and destroy for a frame of the GL thread.
        final Thread glThread = new Thread(() -> {
            while (!done.get()) {
                graphics.onDrawFrame(gl);
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        glThread.start();
        try {
            controller.pause().stop().destroy();
        } finally {
            done.set(true);
            glThread.join();
        }
    }
}
