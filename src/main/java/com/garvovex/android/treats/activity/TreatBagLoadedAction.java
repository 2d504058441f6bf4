package com.garvovex.android.treats.activity;

import rx.functions.Action1;

import com.garvovex.treats.model.Venue;

/**
 * Moves the map to the venue picked in the other locations list.
 */
class TreatBagLoadedAction implements Action1<Venue> {
    final LoadTreatBagRunnable parent;

    TreatBagLoadedAction(LoadTreatBagRunnable parent) {
        this.parent = parent;
    }

    public void onTreatBagChanged(Venue treatBag) {
        parent.activity.getPresenter().openMapAtLocation(treatBag);
    }

    @Override
    public void call(Venue treatBag) {
        onTreatBagChanged(treatBag);
    }
}
