/*
 * Builds a Venue from a location response. Scalar fields are copied directly, and the nested
 * address, geo position and opening hours are handed to AddressMapper, GeoPositionMapper and
 * OpeningHoursMapper. A static entry point creates one shared instance on first use.
 */
package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.Venue;
import com.garvovex.treats.network.model.LocationResponse;

public class LocationMapper extends Mapper<LocationResponse, Venue> {

    private static LocationMapper instance;

    public static Venue mapLocation(LocationResponse locationResponse) {
        if (instance == null) {
            instance = new LocationMapper();
        }
        return instance.buildLocation(locationResponse);
    }

    Venue buildLocation(LocationResponse locationResponse) {
        Venue location = null;
        // A null response gives a null Venue.
        if (locationResponse != null) {
            // Each nested part is null-checked first, so an absent part becomes null on the Venue.
            // This matters most for opening hours, because OpeningHoursMapper would otherwise
            // still build an OpeningHours with no day set.
            location = Venue.newBuilder()
                    .withId(locationResponse.getId())
                    .withName(locationResponse.getName())
                    .withPhoneNumber(locationResponse.getPhone())
                    .withOpenNow(locationResponse.isOpenNow())
                    .withDimmiBookingUrl(locationResponse.getDimmiBookingUrl())
                    .withAddress((locationResponse.getAddress() == null)
                            ? null
                            : AddressMapper.mapAddress(locationResponse.getAddress()))
                    .withGeoPosition((locationResponse.getGeoPosition() == null)
                            ? null
                            : GeoPositionMapper.mapGeoPosition(locationResponse.getGeoPosition()))
                    .withOpeningHours((locationResponse.getOpeningHours() != null)
                            ? OpeningHoursMapper.mapOpeningHours(locationResponse.getOpeningHours())
                            : null)
                    .build();
        }
        return location;
    }
}
