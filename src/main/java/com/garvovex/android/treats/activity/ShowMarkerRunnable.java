package com.garvovex.android.treats.activity;

import com.google.android.gms.maps.GoogleMap;

/**
 * Posted so the map's snapshot is taken once layout allows, passing false to snapshotMap.
 */
class ShowMarkerRunnable implements Runnable {
    final StoreMapActivity activity;
    final GoogleMap map;

    ShowMarkerRunnable(StoreMapActivity activity, GoogleMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void run() {
        activity.snapshotMap(map, false);
    }
}
