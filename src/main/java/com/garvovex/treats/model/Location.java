package com.garvovex.treats.model;

/** A position on the earth: a venue's or the user's */
public class Location {

    final float latitude;
    final float longitude;

    public Location(final double latitude, final double longitude) {
        // Stored as a float, a coordinate near 151 degrees keeps a step of about 1.5e-5 degrees,
        // under 2 m.
        this.latitude = (float) latitude;
        this.longitude = (float) longitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    /**
     * Return the initial bearing from here to the destination in degrees east of true north, from
     * -180 to 180, e.g. 90 for a place due east.
     */
    public float bearingTo(final Location destination) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(destination.latitude);
        double deltaLon = Math.toRadians(destination.longitude - longitude);
        double y = Math.sin(deltaLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(deltaLon);
        // atan2 keeps the result between -180 and 180, so a place due west gives -90. Two
        // identical points give 0.
        return (float) Math.toDegrees(Math.atan2(y, x));
    }
}
