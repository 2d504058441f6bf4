package com.garvovex.android.treats.activity;

import com.google.android.gms.maps.c_2;

/**
 * Posted so the marker is displayed once layout allows, passing false to displayMarker.
 */
class ShowMarkerRunnable implements Runnable {
    final StoreMapActivity activity;
    final c_2 marker;

    ShowMarkerRunnable(StoreMapActivity activity, c_2 marker) {
        this.activity = activity;
        this.marker = marker;
    }

    @Override
    public void run() {
        activity.displayMarker(marker, false);
    }
}
