package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Location;

import timber.log.Timber;

/**
 * Keeps the device's latest position for the panel's header, which shows the way to the store;
 * without a position the header shows none.
 */
class RedemptionLocationSubscriber extends PresenterSubscriber<Location> {
    final RedemptionPresenter presenter;

    RedemptionLocationSubscriber(RedemptionPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Location location) {
        // Kept so that refreshView() shows the same position when the treat changes.
        presenter.location = location;
        presenter.getView().showTreat(presenter.treat, location, presenter.treatsBagHidden);
    }

    @Override
    protected void onFailure(Throwable e) {
        Timber.w(e, "No location for the way to the store");
        // Cleared on failure, so an old position is not shown with later treats.
        presenter.location = null;
        presenter.getView().showTreat(presenter.treat, null, presenter.treatsBagHidden);
    }
}
