/*
 * The map calls getInfoWindow first and, because that returns null, then calls getInfoContents.
 * getInfoContents finds the marker's store by marker id in the fragment's storesByKey and fills
 * the same title and snippet views for every marker.
 */
package com.garvovex.android.treats.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.garvovex.android.treats.util.ViewUtils;
import com.garvovex.treats.model.Venue;

/**
 * A store marker's info window: the store's name and address in the map's own frame.
 */
class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    final StoreMapFragment fragment;
    final TextView title;
    final TextView snippet;
    final ViewGroup container;

    InfoWindowAdapter(StoreMapFragment fragment, TextView title, TextView snippet, ViewGroup container) {
        this.fragment = fragment;
        this.title = title;
        this.snippet = snippet;
        this.container = container;
    }

    /**
     * null: the map draws its frame around getInfoContents.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Every marker must have its store in storesByKey under the marker's id; a missing entry
        // gives null here.
        Venue venue = fragment.storesByKey.get(marker.getId());
        title.setText(venue.getName());
        // A store without an address passes null on to ViewUtils.setText.
        ViewUtils.setText(snippet, venue.getAddress() == null ? null : venue.getAddress().getFormattedAddress());
        // The same container is returned for each marker, since the map draws the returned view as
        // an image when the window opens.
        return container;
    }
}
