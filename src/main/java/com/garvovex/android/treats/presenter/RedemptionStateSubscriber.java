/*
 * Receives the server's treat once the countdown reaches zero, passing it to onTreatChanged, which
 * stores it, redraws and publishes it.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Treat;

import timber.log.Timber;

/**
 * Takes the treat's state from the server once its activation is over.
 */
class RedemptionStateSubscriber extends PresenterSubscriber<Treat> {
    final RedemptionPresenter presenter;

    RedemptionStateSubscriber(RedemptionPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Treat treat) {
        presenter.onTreatChanged(treat);
    }

    @Override
    protected void onFailure(Throwable e) {
        // Only logs. The countdown has already stopped, so the panel stays as it was.
        Timber.w(e, "Error getting the treat's state after its activation");
    }
}
