/*
 * Listens to a fresh treat fetch for the details presenter and only logs the result at debug
 * level; failures are logged as warnings, and neither path changes the presenter's treat or view.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Treat;

import timber.log.Timber;

class FreshTreatSubscriber extends PresenterSubscriber<Treat> {
    final TreatDetailsPresenter presenter;

    FreshTreatSubscriber(TreatDetailsPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Treat treat) {
        logFreshTreat(treat);
    }

    public void logFreshTreat(Treat treat) {
        Timber.d("Got new treat: %s", treat);
    }

    @Override
    protected void onFailure(Throwable e) {
        Timber.w(e, "Error getting fresh treat status");
    }
}
