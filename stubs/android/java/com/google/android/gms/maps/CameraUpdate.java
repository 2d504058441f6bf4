/*
 * Stand-in for Google Play services' maps API (com.google.android.gms:play-services-maps), because
 * the served maps versions need AndroidX fragments and the Robolectric host has no Play services.
 * CameraUpdate: a camera move that GoogleMap.moveCamera/animateCamera applies to its camera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final CameraPosition position;

    CameraUpdate(LatLng target, Float zoom, CameraPosition position) {
        this.target = target;
        this.zoom = zoom;
        this.position = position;
    }

    /**
     * A whole position replaces the camera; a target keeps the current zoom unless one is given,
     * and tilt and bearing stay as they are.
     */
    CameraPosition applyTo(CameraPosition current) {
        if (position != null) {
            return position;
        }
        return new CameraPosition(target, zoom != null ? zoom : current.zoom, current.tilt, current.bearing);
    }
}
