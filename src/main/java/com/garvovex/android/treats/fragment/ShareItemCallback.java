/*
 * When the map is ready, moves the camera to an existing venue marker and opens that marker's info
 * window.
 */
package com.garvovex.android.treats.fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.garvovex.treats.model.Venue;

/**
 * Shows a marked store: the map moves to it and its info window opens.
 */
class ShareItemCallback implements OnMapReadyCallback {
    final StoreMapFragment fragment;
    final Venue venue;

    ShareItemCallback(StoreMapFragment fragment, Venue venue) {
        this.fragment = fragment;
        this.venue = venue;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The venue must already have a marker, as PreviewItemCallback adds; if it has none,
        // getPosition is called on null.
        Marker marker = fragment.markers.get(venue.getId());
        // Set before the animation starts, so the camera change it causes reaches
        // mapReadyCallback.
        googleMap.setOnCameraChangeListener(fragment.mapReadyCallback);
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        marker.showInfoWindow();
    }
}
