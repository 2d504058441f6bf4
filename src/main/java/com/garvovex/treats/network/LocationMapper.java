/*
 * Adapts the static mapLocation to a Func1 so an Rx stream of LocationResponse can be mapped into
 * Venue objects.
 */
package com.garvovex.treats.network;

import com.garvovex.treats.model.Venue;
import com.garvovex.treats.network.model.LocationResponse;

import rx.functions.Func1;

import static com.garvovex.treats.network.mapper.LocationMapper.mapLocation;

/**
 * Turns a location response into a Venue through mapper.LocationMapper.
 */
class LocationMapper implements Func1<LocationResponse, Venue> {
    final OfferRepository repository;

    LocationMapper(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public Venue call(LocationResponse locationResponse) {
        // Resolves to the statically imported mapper method, since this class declares no
        // mapLocation of its own.
        return mapLocation(locationResponse);
    }
}
