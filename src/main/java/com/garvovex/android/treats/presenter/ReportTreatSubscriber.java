package com.garvovex.android.treats.presenter;

import timber.log.Timber;

/**
 * Shows the confirmation once the server has taken the report; on failure it unlocks the form and
 * shows why.
 */
class ReportTreatSubscriber extends PresenterSubscriber<Void> {
    final ReportTreatPresenter presenter;

    ReportTreatSubscriber(ReportTreatPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.getView().showConfirmation();
    }

    @Override
    protected void onFailure(Throwable e) {
        Timber.e(e, "Error reporting treat");
        // The form is unlocked before the error shows, so the user can edit the reason and send
        // again.
        presenter.getView().unlockForm();
        presenter.getView().showError(presenter.errorMapper.getMessage(e));
    }
}
