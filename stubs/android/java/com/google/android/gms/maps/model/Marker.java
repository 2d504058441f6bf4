/*
 * Stand-in for Google Play services' maps API (com.google.android.gms:play-services-maps), because
 * the served maps versions need AndroidX fragments and the Robolectric host has no Play services.
 * Marker: a marker that GoogleMap.addMarker placed; its map shows its info window.
 */
package com.google.android.gms.maps.model;

/**
 * Markers compare by identity here; the real class compares the markers they stand for.
 */
public final class Marker {

    /**
     * The map that holds the marker (the real Marker's constructor takes its internal delegate the
     * same way).
     */
    public interface Delegate {
        void showInfoWindow(Marker marker);
    }

    private final String id;
    private final LatLng position;
    private final Delegate map;

    public Marker(String id, LatLng position, Delegate map) {
        this.id = id;
        this.position = position;
        this.map = map;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
