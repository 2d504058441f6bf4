/*
 * When run, hands a list of venues to the other-locations fragment's presenter. The fragment and
 * its presenter must exist by then.
 */
package com.garvovex.android.treats.activity;

import java.util.List;

import com.garvovex.treats.model.Venue;

class ShowStoreListRunnable implements Runnable {
    final StoreMapActivity activity;
    final List<Venue> storeList;

    ShowStoreListRunnable(StoreMapActivity activity, List<Venue> storeList) {
        this.activity = activity;
        this.storeList = storeList;
    }

    @Override
    public void run() {
        activity.otherLocationsFragment.getPresenter().showOtherLocations(storeList);
    }
}
