/*
 * Applies a redeem result to the details presenter: the returned treat replaces the presenter's
 * treat and the view is redrawn from it.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Treat;

import timber.log.Timber;

class RedeemTreatSubscriber extends PresenterSubscriber<Treat> {
    final TreatDetailsPresenter presenter;

    RedeemTreatSubscriber(TreatDetailsPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Treat treat) {
        updateTreat(treat);
    }

    public void updateTreat(Treat treat) {
        presenter.treat = treat;
        presenter.refreshView();
    }

    @Override
    public void onFailure(Throwable e) {
        Timber.e(e, "Error redeeming treat");
        // On failure the view is redrawn from the unchanged treat, then an error message mapped
        // under the UNKNOWN key is shown.
        presenter.refreshView();
        presenter.getView().showError(presenter.errorMapper.getMessage(e, "UNKNOWN", null));
    }
}
