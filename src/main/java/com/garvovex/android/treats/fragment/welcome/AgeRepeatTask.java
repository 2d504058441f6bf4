package com.garvovex.android.treats.fragment.welcome;

import android.os.Handler;

import java.util.TimerTask;

/**
 * A {@link TimerTask} that posts an add or minus step for the age presenter of
 * {@link AgeFragment} to the thread that created it.
 */
class AgeRepeatTask extends TimerTask {

    // FIELDS
    // --------------------------------------------------------------------------------------------

    /**
     * The internal {@link Runnable}.
     */
    private final AgeRepeatRunnable runnable;

    /**
     * The fragment whose presenter is stepped.
     */
    final AgeFragment fragment;

    /**
     * The {@link Handler} of the thread that created this task.
     */
    private final Handler handler;

    // CREATION
    // --------------------------------------------------------------------------------------------

    /**
     * Create a new instance of this TimerTask that can be used repeatedly.
     *
     * @param fragment the fragment whose presenter is stepped.
     * @param add      true to add a year for each iteration, false to 'minus' a year on each
     *                 iteration.
     */
    public AgeRepeatTask(AgeFragment fragment, boolean add) {
        super();
        this.fragment = fragment;
        runnable = new AgeRepeatRunnable(this, add);
        // The Handler is bound to the constructing thread's Looper, so this task must be built on
        // a thread that has one, such as the main thread.
        handler = new Handler();
    }

    // TIMERTASK
    // --------------------------------------------------------------------------------------------

    @Override
    public boolean cancel() {
        // Removes steps that were already posted, so no add or minus runs after cancel.
        handler.removeCallbacks(runnable);
        return super.cancel();
    }

    @Override
    public void run() {
        // Timer threads cannot touch the presenter directly, so each tick is posted back to the
        // creating thread.
        handler.post(runnable);
    }
}
