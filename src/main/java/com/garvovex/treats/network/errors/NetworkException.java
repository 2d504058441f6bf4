package com.garvovex.treats.network.errors;

import java.net.UnknownHostException;

/**
 * Wraps a lower-level failure, kept as the cause.
 */
public class NetworkException extends RuntimeException {

    public NetworkException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Returns true when the cause is not an UnknownHostException.
     */
    public boolean isNotUnknownHost() {
        // A null cause also counts as not an unknown host.
        return !(getCause() instanceof UnknownHostException);
    }
}
