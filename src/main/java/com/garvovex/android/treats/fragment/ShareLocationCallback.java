package com.garvovex.android.treats.fragment;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.garvovex.treats.model.Location;

/**
 * Moves the map to a position at street level: the device's position (from the my-location button,
 * animated, then cameraCallback hears of it) or the treat's store (at once, then mapReadyCallback
 * hears of it).
 */
class ShareLocationCallback implements OnMapReadyCallback {
    /**
     * This is a Google Maps zoom level, and 15 frames a few streets around the point.
     */
    static final float STREET_ZOOM = 15;

    final StoreMapFragment fragment;
    final Location location;
    final boolean myLocation;

    ShareLocationCallback(StoreMapFragment fragment, Location location, boolean myLocation) {
        this.fragment = fragment;
        this.location = location;
        this.myLocation = myLocation;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), STREET_ZOOM);
        // The listener is set before the camera update so the change the update causes reaches the
        // matching callback.
        if (myLocation) {
            googleMap.setOnCameraChangeListener(fragment.cameraCallback);
            googleMap.animateCamera(update);
        } else {
            googleMap.setOnCameraChangeListener(fragment.mapReadyCallback);
            googleMap.moveCamera(update);
        }
    }
}
