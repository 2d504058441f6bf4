/*
 * Stand-in for Google Play services' maps API (com.google.android.gms:play-services-maps), because
 * the served maps versions need AndroidX fragments and the Robolectric host has no Play services.
 * GoogleMapOptions: how SupportMapFragment.newInstance sets up its map; the stand-in's plain map
 * view has no gestures, controls or toolbar, so of these only the camera changes what it shows.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions {
    private CameraPosition camera;
    /**
     * These flags are stored but never read; the real class also has a getter for each.
     */
    private Boolean liteMode;
    private Boolean zoomControlsEnabled;
    private Boolean compassEnabled;
    private Boolean zoomGesturesEnabled;
    private Boolean tiltGesturesEnabled;
    private Boolean rotateGesturesEnabled;
    private Boolean mapToolbarEnabled;

    public GoogleMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }

    public GoogleMapOptions liteMode(boolean enabled) {
        liteMode = enabled;
        return this;
    }

    public GoogleMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        return this;
    }

    public GoogleMapOptions compassEnabled(boolean enabled) {
        compassEnabled = enabled;
        return this;
    }

    public GoogleMapOptions zoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions tiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions rotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions mapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }
}
