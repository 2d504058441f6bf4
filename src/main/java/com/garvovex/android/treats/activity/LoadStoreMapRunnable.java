/*
 * Wires three event streams of the locations fragment to the store map activity: selected venues,
 * the other-locations button, and map readiness. Each subscription ends when the activity is
 * destroyed.
 */
package com.garvovex.android.treats.activity;

import com.garvovex.android.treats.util.LifecycleUtils;

class LoadStoreMapRunnable implements Runnable {
    final StoreMapActivity activity;

    LoadStoreMapRunnable(StoreMapActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads activity.locationsFragment and its presenter, so both must exist before this runs.
     */
    @Override
    public void run() {
        // handle location selections
        LifecycleUtils.untilDestroy(activity, activity.locationsFragment.getPresenter().locationSelections())
                .subscribe(new StoreMapTreatBagAction(this));

        // handle "show other locations" button
        LifecycleUtils.untilDestroy(activity, activity.locationsFragment.getPresenter().otherLocationsClicks())
                .subscribe(new StoreMapRefreshAction(this));

        // handle map being ready
        LifecycleUtils.untilDestroy(activity, activity.locationsFragment.observeMap())
                .subscribe(new StoreMapReadyAction(this));
    }
}
