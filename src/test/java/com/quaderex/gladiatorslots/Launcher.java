package com.quaderex.gladiatorslots;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does, with the log on standard output: mvn test -Dtest=Launcher */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(GladiatorSlotsActivity.class).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
