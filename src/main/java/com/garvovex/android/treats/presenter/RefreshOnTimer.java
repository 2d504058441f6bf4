/*
 * Timer action that logs each elapsed period and asks the treats presenter to refresh its treats
 * if needed.
 */
package com.garvovex.android.treats.presenter;

import timber.log.Timber;

import rx.functions.Action1;

class RefreshOnTimer implements Action1<Long> {
    final TreatsPresenter presenter;

    RefreshOnTimer(TreatsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Long tick) {
        Timber.d("Periodic refresh time has elapsed. Checking if we need to refresh treats");
        // The presenter decides whether a refresh is due; this action only triggers the check on
        // each tick.
        presenter.refreshTreatsIfNeeded();
    }
}
