package com.garvovex.android.treats.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * A tap on a store's info window asks for that store's details.
 */
class InfoWindowClickCallback implements GoogleMap.OnInfoWindowClickListener {
    final StoreMapFragment fragment;

    InfoWindowClickCallback(StoreMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // A marker missing from storesByKey hands null to the presenter.
        fragment.getPresenter().emitLocation(fragment.storesByKey.get(marker.getId()));
    }
}
