/*
 * Success handler for the location stream. It turns each Location into a two-element array,
 * latitude at index 0 and longitude at index 1, for LocationProvider to return.
 */
package com.garvovex.android.treats.http;

import com.garvovex.treats.model.Location;

import rx.functions.Action1;

class LocationSuccessAction implements Action1<Location> {
    private final LocationProvider provider;

    LocationSuccessAction(LocationProvider provider) {
        this.provider = provider;
    }

    @Override
    public void call(Location location) {
        storeLocation(location);
    }

    public void storeLocation(Location location) {
        // Assigns a fresh array instead of changing the old one, so a reader never mixes latitude
        // and longitude from two fixes.
        provider.coordinates = new float[]{
                location.getLatitude(),
                location.getLongitude()
        };
    }
}
