/*
 * Routes a debounced tap to NoTreatsInAreaActivity.onGoingOutClicked; the
 * DebouncingOnClickListener base calls doClick and drops taps that come too soon after one it has
 * just handled.
 */
package com.garvovex.android.treats.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that picks going out as the user's interest.
 */
class GoingOutClickListener extends DebouncingOnClickListener {
    final NoTreatsInAreaActivity$$ViewInjector injector;
    final NoTreatsInAreaActivity activity;

    /**
     * Both references are fixed when the listener is built and never change afterwards.
     */
    GoingOutClickListener(NoTreatsInAreaActivity$$ViewInjector injector, NoTreatsInAreaActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onGoingOutClicked();
    }
}
