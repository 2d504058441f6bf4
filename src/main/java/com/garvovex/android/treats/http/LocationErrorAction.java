/*
 * Error handler for the location stream that LocationProvider subscribes to. It only writes a
 * debug log through Timber, so the coordinates from the last success stay as they were.
 */
package com.garvovex.android.treats.http;

import rx.functions.Action1;
import timber.log.Timber;

class LocationErrorAction implements Action1<Throwable> {
    private final LocationProvider provider;

    LocationErrorAction(LocationProvider provider) {
        this.provider = provider;
    }

    @Override
    public void call(Throwable throwable) {
        // In RxJava 1 an error ends the subscription, so LocationProvider resubscribes on its next
        // getCoordinates call.
        logLocationError(throwable);
    }

    public void logLocationError(Throwable throwable) {
        Timber.d(throwable, "Error getting location header");
    }
}
