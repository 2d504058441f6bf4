package com.garvovex.android.treats.activity;

import com.google.android.gms.maps.GoogleMap;

/**
 * Posted so the marker is displayed once layout allows, passing false to displayMarker.
 */
class ShowMarkerRunnable implements Runnable {
    final StoreMapActivity activity;
    final GoogleMap marker;

    ShowMarkerRunnable(StoreMapActivity activity, GoogleMap marker) {
        this.activity = activity;
        this.marker = marker;
    }

    @Override
    public void run() {
        activity.displayMarker(marker, false);
    }
}
