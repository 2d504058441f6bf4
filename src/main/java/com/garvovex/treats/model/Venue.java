/*
 * Holds immutable venue details copied from a VenueBuilder. formatPhoneNumber groups the stored
 * number with spaces for display, based only on its length, while getPhoneNumber returns it
 * unchanged.
 */
package com.garvovex.treats.model;

public class Venue {

    final int           id;
    final String        name;
    final Location      location;
    final Address       address;

    final String        phoneNumber;
    final boolean       openNow;
    final OpeningHours  hours;
    final String        dimmiBookingUrl;

    Venue(final VenueBuilder b) {
        id = b.id;
        name = b.name;
        location = b.location;
        address = b.address;
        phoneNumber = b.phoneNumber;
        openNow = b.openNow;
        hours = b.hours;
        dimmiBookingUrl = b.dimmiBookingUrl;
    }

    public static VenueBuilder newBuilder() {
        return new VenueBuilder();
    }

    public Location getLocation() {
        return location;
    }

    public Address getAddress() {
        return address;
    }

    public OpeningHours getOpeningHours() {
        return hours;
    }

    /** Return the phone number formatted */
    public String formatPhoneNumber() {
        String result;
        // A null or empty number gives an empty string rather than null.
        if (phoneNumber == null || phoneNumber.length() == 0) {
            result = "";
        } else {

            StringBuilder sb = new StringBuilder(phoneNumber);
            // Eight characters are split 4+4; for example "12345678" becomes "1234 5678".
            if (phoneNumber.length() == 8) {
                sb.insert(4, " ");
            } else if (phoneNumber.length() == 10) {
                sb.insert(2, " ");
                // Index 7 counts the space already added at index 2, so "0123456789" becomes "01
                // 2345 6789"; numbers of any other length are returned unchanged.
                sb.insert(7, " ");
            }

            result = sb.toString();
        }

        return result;
    }

    public String getDimmiBookingUrl() {
        return dimmiBookingUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isOpenNow() {
        return openNow;
    }
}
