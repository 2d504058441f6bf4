package com.garvovex.android.treats.activity;

/**
 * Plays the entrance animation once the arrows have been measured.
 */
class LeftArrowLoadListener implements Runnable {
    final NoTreatsInAreaActivity activity;

    LeftArrowLoadListener(NoTreatsInAreaActivity activity) {
        this.activity = activity;
    }

    /**
     * The animation needs the arrows' measured sizes, so it cannot start earlier.
     */
    @Override
    public void run() {
        activity.playEntranceAnimation();
    }
}
