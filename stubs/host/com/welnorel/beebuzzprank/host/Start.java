/*
 * Starts the program as Android would, with Robolectric as the host: AndroidLauncher is created,
 * started and resumed, the game runs three seconds of frames, then the activity finishes so that
 * dispose runs. The app's log goes to the console. Run: mvn -B test -Dtest=Start
 */
package com.welnorel.beebuzzprank.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        final Driver driver = new Driver();
        driver.seconds(3);
        driver.finish();
    }
}
