/*
 * Gives the network layer the device's latest coordinates. It subscribes to LocationService when
 * created. LocationSuccessAction stores each fix into coordinates, and LocationErrorAction only
 * logs errors.
 */
package com.garvovex.android.treats.http;

import com.garvovex.android.treats.data.LocationService;
import com.garvovex.treats.network.LocationSource;

import rx.Subscription;

public class LocationProvider implements LocationSource {
    final LocationService locationSource;
    /**
     * Written on the stream's thread and read in getCoordinates. volatile lets readers see each
     * newly assigned array.
     */
    volatile float[] coordinates;
    Subscription subscription;

    public LocationProvider(LocationService locationSource) {
        this.locationSource = locationSource;
        subscribeLocation();
    }

    private void subscribeLocation() {
        subscription = locationSource.observeLocation()
                .subscribe(new LocationSuccessAction(this), new LocationErrorAction(this));
    }

    @Override
    public synchronized float[] getCoordinates() {
        // Resubscribe if the location stream has ended or was never started
        if (subscription == null || subscription.isUnsubscribed()) {
            subscribeLocation();
        }
        // Stays null until the first fix arrives, so callers must handle a missing location.
        return coordinates;
    }
}
