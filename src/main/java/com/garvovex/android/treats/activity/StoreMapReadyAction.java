package com.garvovex.android.treats.activity;

import com.google.android.gms.maps.GoogleMap;

import rx.functions.Action1;

/**
 * Shows the marker on the map once it is ready, passing true to displayMarker.
 */
class StoreMapReadyAction implements Action1<GoogleMap> {
    final LoadStoreMapRunnable parent;

    StoreMapReadyAction(LoadStoreMapRunnable parent) {
        this.parent = parent;
    }

    public void onMapReady(GoogleMap map) {
        parent.activity.displayMarker(map, true);
    }

    @Override
    public void call(GoogleMap map) {
        onMapReady(map);
    }
}
