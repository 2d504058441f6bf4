/*
 * Applies treat state changes from the repository to the details presenter, but only for the treat
 * that presenter shows.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Treat;

import timber.log.Timber;

class TreatStateSubscriber extends PresenterSubscriber<Treat> {
    final TreatDetailsPresenter presenter;

    TreatStateSubscriber(TreatDetailsPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Treat treat) {
        updateTreat(treat);
    }

    public void updateTreat(Treat treat) {
        // Example: with presenter treat id 42, an update for 42 replaces it and redraws, while one
        // for 7 is skipped.
        if (treat.getId() == presenter.treat.getId()) {
            Timber.d("New treat state received: %s", treat);
            presenter.treat = treat;
            presenter.refreshView();
        }
    }
}
