package com.garvovex.android.treats.fragment;

/**
 * Tells the coach marks' host, once the overlay has been laid out, that it can place them.
 */
class CoachMarksLayoutListener implements Runnable {
    final TreatListCoachMarksFragment fragment;

    CoachMarksLayoutListener(TreatListCoachMarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // With no host set, the ready call is dropped, not kept for later.
        if (fragment.listener != null) {
            fragment.listener.onCoachMarksReady();
        }
    }
}
