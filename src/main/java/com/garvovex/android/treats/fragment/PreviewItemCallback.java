/*
 * Adds a single marker for a venue when the map is ready, and records it in both of the fragment's
 * lookup maps, by venue id and by marker id.
 */
package com.garvovex.android.treats.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.garvovex.treats.model.Venue;

/**
 * Marks a store on the map, once: the treat's own store comes again with the others.
 */
class PreviewItemCallback implements OnMapReadyCallback {
    final StoreMapFragment fragment;
    final Venue venue;

    PreviewItemCallback(StoreMapFragment fragment, Venue venue) {
        this.fragment = fragment;
        this.venue = venue;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A venue that already has a marker is skipped, so delivering it twice gives one marker
        // and leaves its map entries unchanged.
        if (fragment.markers.get(venue.getId()) != null) {
            return;
        }
        Marker marker = googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(venue.getLocation().getLatitude(), venue.getLocation().getLongitude()))
                .icon(fragment.markerIcon));
        // This map is keyed by marker id, the reverse of markers, which is keyed by venue id.
        fragment.storesByKey.put(marker.getId(), venue);
        fragment.markers.put(venue.getId(), marker);
    }
}
