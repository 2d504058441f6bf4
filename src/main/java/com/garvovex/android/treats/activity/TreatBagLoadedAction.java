/*
 * For each venue chosen in the other-locations list, asks the store map presenter to open the map
 * at that venue.
 */
package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.treats.model.Venue;

class TreatBagLoadedAction implements Action1<Venue> {
    final LoadTreatBagRunnable parent;

    TreatBagLoadedAction(LoadTreatBagRunnable parent) {
        this.parent = parent;
    }

    public void onLocationSelected(Venue venue) {
        parent.activity.getPresenter().openMapAtLocation(venue);
    }

    @Override
    public void call(Venue venue) {
        onLocationSelected(venue);
    }
}
