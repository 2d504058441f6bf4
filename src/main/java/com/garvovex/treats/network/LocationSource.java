package com.garvovex.treats.network;

/** Gives the device position as {latitude, longitude}, or null while it is unknown */
public interface LocationSource {
    /**
     * Callers must check for null before reading either value.
     */
    float[] getCoordinates();
}
