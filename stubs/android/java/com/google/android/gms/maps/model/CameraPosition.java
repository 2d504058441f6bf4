/*
 * Stand-in for Google Play services' maps API (com.google.android.gms:play-services-maps), because
 * the served maps versions need AndroidX fragments and the Robolectric host has no Play services.
 * CameraPosition: where the map's camera looks (target), how close (zoom), its tilt and bearing.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        if (target == null) {
            throw new NullPointerException("null camera target");
        }
        this.target = target;
        this.zoom = zoom;
        // Tilt outside 0 to 90 is kept here; the real class throws.
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target, zoom, 0, 0);
    }
}
