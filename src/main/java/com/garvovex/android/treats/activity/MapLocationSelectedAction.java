package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.treats.model.Venue;

/**
 * Opens the details for the venue picked in the locations list.
 */
class MapLocationSelectedAction implements Action1<Venue> {
    final ObserveStoreMapRunnable parent;

    MapLocationSelectedAction(ObserveStoreMapRunnable parent) {
        this.parent = parent;
    }

    public void onLocationSelected(Venue venue) {
        parent.activity.getPresenter().openDetails(venue);
    }

    @Override
    public void call(Venue venue) {
        onLocationSelected(venue);
    }
}
