/*
 * Once the map is ready, turns on its my-location layer, which draws the device's position.
 */
package com.garvovex.android.treats.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Shows the device's position on the map.
 */
class CopyLocationCallback implements OnMapReadyCallback {
    final StoreMapFragment fragment;

    CopyLocationCallback(StoreMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Location permission must already be granted, or this call throws a SecurityException.
        googleMap.setMyLocationEnabled(true);
    }
}
