/*
 * Gson maps a venue's JSON onto these fields through their @SerializedName keys, with nested
 * static classes for the address, the map position and each day's opening hours. The getters hand
 * back what Gson set, unchanged and uncomputed. A key missing from the JSON leaves its field at
 * the Java default: null for strings, objects and the hours list, 0 for id and the coordinates,
 * and false for the flags.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A venue of a merchant; nested parts are null when absent.
 */
public class LocationResponse {
    @SerializedName("id") int id;
    @SerializedName("name") String name;
    @SerializedName("phone") String phone;
    /**
     * Taken as sent; nothing here derives it from the opening hours.
     */
    @SerializedName("open_now") boolean openNow;
    @SerializedName("dimmi_booking_url") String dimmiBookingUrl;
    @SerializedName("address") AddressResponse address;
    @SerializedName("geo_position") GeoPositionResponse geoPosition;
    /**
     * One entry per day, the day named "monday" to "sunday".
     */
    @SerializedName("opening_hours") List<DayResponse> openingHours;

    public AddressResponse getAddress() {
        return address;
    }

    public String getDimmiBookingUrl() {
        return dimmiBookingUrl;
    }

    public GeoPositionResponse getGeoPosition() {
        return geoPosition;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the list Gson built, not a copy, so a change made through it is seen by every holder
     * of this response.
     */
    public List<DayResponse> getOpeningHours() {
        return openingHours;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isOpenNow() {
        return openNow;
    }

    public static class AddressResponse {
        @SerializedName("line1") String line1;
        @SerializedName("line2") String line2;
        @SerializedName("postcode") String postcode;
        @SerializedName("suburb") String suburb;
        @SerializedName("state") String state;

        public String getLine1() {
            return line1;
        }

        public String getLine2() {
            return line2;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getState() {
            return state;
        }

        public String getSuburb() {
            return suburb;
        }
    }

    public static class GeoPositionResponse {
        /**
         * A missing coordinate reads as 0.0, which is itself a valid latitude or longitude, so an
         * absent position looks like a real one.
         */
        @SerializedName("latitude") double latitude;
        @SerializedName("longitude") double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    /**
     * Hours are display text; today marks the venue's current day.
     */
    public static class DayResponse {
        @SerializedName("day") String day;
        @SerializedName("hours") String hours;
        @SerializedName("today") boolean today;

        public String getDay() {
            return day;
        }

        public String getHours() {
            return hours;
        }

        public boolean isToday() {
            return today;
        }
    }
}
