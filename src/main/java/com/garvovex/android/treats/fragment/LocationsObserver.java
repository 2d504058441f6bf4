package com.garvovex.android.treats.fragment;

import com.garvovex.treats.model.Venue;

import rx.functions.Action1;

/**
 * Hands the store picked in the list to the presenter.
 */
class LocationsObserver implements Action1<Venue> {
    final StoreLocationsListFragment fragment;

    LocationsObserver(StoreLocationsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Venue venue) {
        // Each store the list emits is published as it is.
        fragment.getPresenter().publishLocation(venue);
    }
}
