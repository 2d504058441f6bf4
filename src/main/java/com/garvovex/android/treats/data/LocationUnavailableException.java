package com.garvovex.android.treats.data;

/**
 * No position can be had: no location provider is enabled or the app may not use them.
 */
public class LocationUnavailableException extends RuntimeException {
    public LocationUnavailableException() {
        // Unchecked, so it can be passed through Observable.error without a throws clause.
        super("Location unavailable");
    }
}
