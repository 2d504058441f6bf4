package com.garvovex.android.treats.activity;

/**
 * Plays the entrance animation once the arrows have been measured.
 */
class EntranceAnimationRunnable implements Runnable {
    final NoTreatsInAreaActivity activity;

    EntranceAnimationRunnable(NoTreatsInAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playEntranceAnimation();
    }
}
