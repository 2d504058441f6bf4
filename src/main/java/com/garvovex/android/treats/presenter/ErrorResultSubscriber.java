/*
 * Reports a network error to analytics together with the location that PresenterSubscriber.onError
 * requested, sending one report per location emitted.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Location;

class ErrorResultSubscriber extends PresenterSubscriber<Location> {

    final PresenterSubscriber parent;

    ErrorResultSubscriber(PresenterSubscriber parent) {
        // It reuses the parent's presenter, so its own errors are handled by the same
        // PresenterSubscriber.onError logic.
        super(parent.presenter);
        this.parent = parent;
    }

    public void onResult(Location loc) {
        parent.presenter.analyticsTracker.trackNetworkError(loc);
    }

    @Override
    public void onNext(Location loc) {
        onResult(loc);
    }
}
