package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Location;

/**
 * Gives the list each new position of the user, for the distances to the treats.
 */
class TreatListLocationSubscriber extends PresenterSubscriber<Location> {

    final TreatListPresenter listPresenter;

    TreatListLocationSubscriber(TreatListPresenter listPresenter) {
        super(listPresenter);
        this.listPresenter = listPresenter;
    }

    @Override
    public void onNext(Location location) {
        // Every position goes straight to the view; this subscriber keeps none of them.
        listPresenter.getView().showLocation(location);
    }
}
