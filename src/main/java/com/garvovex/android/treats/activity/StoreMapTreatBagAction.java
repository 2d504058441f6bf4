/*
 * Opens details for each venue selected in the locations fragment by calling the store map
 * presenter's openDetails.
 */
package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.treats.model.Venue;

class StoreMapTreatBagAction implements Action1<Venue> {
    final LoadStoreMapRunnable parent;

    StoreMapTreatBagAction(LoadStoreMapRunnable parent) {
        this.parent = parent;
    }

    public void onLocationSelected(Venue venue) {
        parent.activity.getPresenter().openDetails(venue);
    }

    /**
     * call only delegates, so onLocationSelected can also be invoked directly.
     */
    @Override
    public void call(Venue venue) {
        onLocationSelected(venue);
    }
}
