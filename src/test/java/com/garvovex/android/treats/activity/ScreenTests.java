package com.garvovex.android.treats.activity;

import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the back-end stand-in's registered user signed in, and waiting for
 * the answers that arrive from the network on the main thread.
 */
public final class ScreenTests {

    private ScreenTests() {
    }

    public static void signIn() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("_user_id", 1001)
                .putString("_user_password", "5f0c2d9a7e3b4c18a6d1f4e2b9c7a053")
                .commit();
    }

    /**
     * Runs the main thread's tasks until the condition holds, for at most five seconds; its clock
     * follows, as what other threads post to it with a delay (Picasso's pictures) waits for it.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        assertTrue("condition not met in time", condition.call());
    }
}
