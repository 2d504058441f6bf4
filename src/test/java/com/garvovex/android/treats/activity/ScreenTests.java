package com.garvovex.android.treats.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the back-end stand-in's registered user signed in, waiting for the
 * answers that arrive from the network on the main thread, and swiping a row away.
 */
public final class ScreenTests {

    private ScreenTests() {
    }

    /**
     * Writes user 1001 and its token under the keys the app reads its session from, the same pair
     * StartupRoutingTest and TreatRepositoryTest use.
     */
    public static void signIn() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("_user_id", 1001)
                .putString("_user_password", "5f7bb7fab2e7c2cce161ccc357e85141")
                .commit();
    }

    /**
     * Runs the main thread's tasks until the condition holds, for at most five seconds; its clock
     * follows, as what other threads post to it with a delay (Picasso's pictures) waits for it.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is on the wall clock because answers come from network threads in real
        // time, while idleFor only moves the looper's own clock.
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            // Real time has to pass so the server and the network threads can get their answers
            // onto the main looper.
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        // One last check after the deadline, so a condition met in the final round still passes;
        // otherwise the test fails with this message.
        assertTrue("condition not met in time", condition.call());
    }

    /** Drags the list's row across most of the list, lets go, and lets the row's animation run. */
    public static void swipeAway(RecyclerView list, int position) {
        // The position counts the list's attached child views, not the adapter position, so it
        // must be a row on screen.
        View row = list.getChildAt(position);
        float y = row.getY() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 8; i++) {
            // Eight moves of a tenth of the width each, 10 ms apart. On a 1000 px list, x goes
            // 110, 210 … 810, and the release at 810 is past most of the width.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 10 + i * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 10 + list.getWidth() * 0.8f, y, 0));
        // A second of looper time, so the swipe and removal animations finish before the caller
        // looks at the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
