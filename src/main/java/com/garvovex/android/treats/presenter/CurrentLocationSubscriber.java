/*
 * Receives location updates and writes each one into the store-locations presenter's
 * currentLocation field, overwriting the previous value, so showCurrentLocation always reads the
 * most recent fix.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Location;

class CurrentLocationSubscriber extends PresenterSubscriber<Location> {
    final StoreLocationsPresenter presenter;

    CurrentLocationSubscriber(StoreLocationsPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Location location) {
        setCurrentLocation(location);
    }

    public void setCurrentLocation(Location location) {
        presenter.currentLocation = location;
    }
}
