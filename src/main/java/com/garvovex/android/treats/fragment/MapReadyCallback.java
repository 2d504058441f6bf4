package com.garvovex.android.treats.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;

/**
 * The camera shows a store. The first time, the map is ready: it goes to observeMap, which drops
 * the repeats.
 */
class MapReadyCallback implements GoogleMap.OnCameraChangeListener, OnMapReadyCallback {
    final StoreMapFragment fragment;

    MapReadyCallback(StoreMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        // Every camera move asks for the map again, so mapSubject is handed the same map after
        // each move, not only the first time.
        fragment.mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // null once the fragment is destroyed
        if (fragment.mapSubject != null) {
            fragment.mapSubject.onNext(googleMap);
        }
    }
}
