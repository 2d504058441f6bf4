package com.garvovex.android.treats.util;

import com.garvovex.treats.model.Location;

/**
 * Distances between two app locations, along the earth's surface.
 */
public final class DistanceUtils {

    private DistanceUtils() {
    }

    /**
     * Distance in metres; the order of the two locations does not matter.
     */
    public static float distanceBetween(Location from, Location to) {
        float[] results = new float[1];
        // Android writes the distance into results[0]; one slot is enough because the bearings are
        // not asked for.
        android.location.Location.distanceBetween(from.getLatitude(), from.getLongitude(),
                to.getLatitude(), to.getLongitude(), results);
        return results[0];
    }
}
