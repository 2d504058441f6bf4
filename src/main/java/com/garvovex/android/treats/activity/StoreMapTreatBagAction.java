package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.treats.model.Venue;

/**
 * Opens the details for the venue picked in the locations list.
 */
class StoreMapTreatBagAction implements Action1<Venue> {
    final LoadStoreMapRunnable parent;

    StoreMapTreatBagAction(LoadStoreMapRunnable parent) {
        this.parent = parent;
    }

    public void onTreatBagLoaded(Venue treatBag) {
        parent.activity.getPresenter().openDetails(treatBag);
    }

    @Override
    public void call(Venue treatBag) {
        onTreatBagLoaded(treatBag);
    }
}
