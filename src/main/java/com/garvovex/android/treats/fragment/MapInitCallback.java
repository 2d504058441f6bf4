package com.garvovex.android.treats.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;

/**
 * Sets up the store map once it exists: store info windows, and a tap on a store's marker selects
 * that store.
 */
class MapInitCallback implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    final StoreMapFragment fragment;

    MapInitCallback(StoreMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        fragment.setupInfoWindow(googleMap);
        // This listener replaces any marker-click listener set before it on this map.
        googleMap.setOnMarkerClickListener(this);
    }

    /**
     * The presenter shows the store, so the map does not do it itself.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        fragment.getPresenter().selectLocation(fragment.storesByKey.get(marker.getId()));
        // True consumes the tap, so the map neither moves to the marker nor opens its info window.
        return true;
    }
}
