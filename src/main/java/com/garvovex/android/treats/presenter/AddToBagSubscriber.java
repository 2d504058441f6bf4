package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Treat;

/**
 * Tells the user when a treat could not be added to the bag; the bag count follows the server.
 */
class AddToBagSubscriber extends PresenterSubscriber<Treat> {

    final TreatListPresenter listPresenter;

    AddToBagSubscriber(TreatListPresenter listPresenter) {
        super(listPresenter);
        this.listPresenter = listPresenter;
    }

    @Override
    protected void onFailure(Throwable error) {
        // Only failures show anything here; the message falls back to the save error key.
        listPresenter.getView().showMessage(listPresenter.errorMapper.getMessage(error, "ERROR_SAVE", null));
    }
}
