/*
 * Collects venue fields through chained with calls and passes itself to the Venue constructor,
 * which copies each one; unset fields stay null, 0 or false.
 */
package com.garvovex.treats.model;

public final class VenueBuilder {

    int id;
    String name;
    Location location;
    Address address;
    String phoneNumber;
    String dimmiBookingUrl;
    boolean openNow;
    OpeningHours hours;

    /**
     * Package-private, so code outside this package gets a builder only from Venue.newBuilder.
     */
    VenueBuilder() { }

    public Venue build() {
        return new Venue(this);
    }

    public VenueBuilder withAddress(Address address) {
        this.address = address;
        return this;
    }

    public VenueBuilder withOpeningHours(OpeningHours hours) {
        this.hours = hours;
        return this;
    }

    public VenueBuilder withOpenNow(boolean openNow) {
        this.openNow = openNow;
        return this;
    }

    public VenueBuilder withName(String name) {
        this.name = name;
        return this;
    }

    public VenueBuilder withPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    /** Create venue with a url for making bookings */
    public VenueBuilder withDimmiBookingUrl(final String dimmiBookingUrl) {
        this.dimmiBookingUrl = dimmiBookingUrl;
        return this;
    }

    /**
     * Sets the location field that Venue.getLocation returns and Treat.hasVenueLocation checks.
     */
    public VenueBuilder withGeoPosition(final Location location) {
        this.location = location;
        return this;
    }

    public VenueBuilder withId(int id) {
        this.id = id;
        return this;
    }
}
