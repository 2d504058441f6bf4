/*
 * Subscribes the store map activity to venues chosen in the other-locations fragment, opening the
 * map at each one until the activity is destroyed.
 */
package com.garvovex.android.treats.activity;

import com.garvovex.android.treats.util.LifecycleUtils;

class LoadTreatBagRunnable implements Runnable {
    final StoreMapActivity activity;

    LoadTreatBagRunnable(StoreMapActivity activity) {
        this.activity = activity;
    }

    /**
     * otherLocationsFragment and its presenter must already exist.
     */
    @Override
    public void run() {
        LifecycleUtils.untilDestroy(activity, activity.otherLocationsFragment.getPresenter().selectedLocations())
                .subscribe(new TreatBagLoadedAction(this));
    }
}
