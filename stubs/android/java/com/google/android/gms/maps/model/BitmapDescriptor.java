/*
 * Stand-in for Google Play services' maps API (com.google.android.gms:play-services-maps), because
 * the served maps versions need AndroidX fragments and the Robolectric host has no Play services.
 * BitmapDescriptor: the image of a marker, here the drawable resource it is made from.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Read by the stand-in's GoogleMap to show the image (the real one hands it a delegate). */
    public int getResourceId() {
        return resourceId;
    }
}
