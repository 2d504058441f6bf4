package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Treat;

import timber.log.Timber;

/**
 * Ends a redemption started from the panel: the progress goes, and the panel shows the redeemed
 * treat; a treat that could not be redeemed is handed on as pending.
 */
class PanelRedeemSubscriber extends PresenterSubscriber<Treat> {
    final RedemptionPresenter presenter;

    PanelRedeemSubscriber(RedemptionPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Treat treat) {
        // Progress goes on both paths, so it never stays up after the call ends.
        presenter.getView().hideProgress();
        presenter.onTreatChanged(treat);
    }

    @Override
    protected void onFailure(Throwable e) {
        Timber.e(e, "Error redeeming treat");
        presenter.getView().hideProgress();
        // Emits the presenter's current treat, since no treat came back from the server.
        presenter.pendingTreats.onNext(presenter.treat);
    }
}
