/*
 * Builds a Location from the latitude and longitude of a geo-position response. The static entry
 * point creates one shared instance on first use and delegates to it.
 */
package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.network.model.LocationResponse;

public class GeoPositionMapper extends Mapper<LocationResponse.GeoPositionResponse, Location> {

    private static GeoPositionMapper instance;

    public static Location mapGeoPosition(LocationResponse.GeoPositionResponse geoPositionResponse) {
        if (instance == null) {
            instance = new GeoPositionMapper();
        }
        return instance.buildGeoPosition(geoPositionResponse);
    }

    Location buildGeoPosition(LocationResponse.GeoPositionResponse geoPositionResponse) {
        Location geoPosition = null;
        // A null response yields null, so callers must check the result before using the position.
        if (geoPositionResponse != null) {
            geoPosition = new Location(
                    geoPositionResponse.getLatitude(),
                    geoPositionResponse.getLongitude());
        }
        return geoPosition;
    }
}
