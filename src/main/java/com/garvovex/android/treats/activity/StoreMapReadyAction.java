package com.garvovex.android.treats.activity;

import com.google.android.gms.maps.GoogleMap;

import rx.functions.Action1;

/**
 * Takes the map's snapshot once it is ready, passing true to snapshotMap.
 */
class StoreMapReadyAction implements Action1<GoogleMap> {
    final LoadStoreMapRunnable parent;

    StoreMapReadyAction(LoadStoreMapRunnable parent) {
        this.parent = parent;
    }

    public void onMapReady(GoogleMap map) {
        parent.activity.snapshotMap(map, true);
    }

    @Override
    public void call(GoogleMap map) {
        onMapReady(map);
    }
}
