package com.garvovex.android.treats.presenter;

/**
 * Tells the user when the server did not take a dismissed treat.
 */
class DismissTreatSubscriber extends PresenterSubscriber<Void> {

    final TreatListPresenter listPresenter;

    DismissTreatSubscriber(TreatListPresenter listPresenter) {
        super(listPresenter);
        this.listPresenter = listPresenter;
    }

    @Override
    protected void onFailure(Throwable error) {
        // The message comes from the error alone, with no fallback key.
        listPresenter.getView().showMessage(listPresenter.errorMapper.getMessage(error));
    }
}
