/*
 * Applies a save result to the details presenter: the returned treat replaces the presenter's
 * treat and the whole view is redrawn from it.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Treat;

import timber.log.Timber;

class SaveTreatSubscriber extends PresenterSubscriber<Treat> {
    final TreatDetailsPresenter presenter;

    SaveTreatSubscriber(TreatDetailsPresenter presenter) {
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
    public void onFailure(Throwable throwable) {
        Timber.e(throwable, "Error saving treat");
        // On failure the view is redrawn from the unchanged treat first, then an error message
        // mapped under the ERROR_SAVE key is shown.
        presenter.refreshView();
        presenter.getView().showError(presenter.errorMapper.getMessage(throwable, "ERROR_SAVE", null));
    }
}
