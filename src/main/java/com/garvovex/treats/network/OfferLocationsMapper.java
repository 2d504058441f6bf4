/*
 * Pulls the location list out of an offer-locations payload. getOfferLocations then drops a null
 * list before flattening each entry into a Venue.
 */
package com.garvovex.treats.network;

import com.garvovex.treats.network.model.GetOfferLocationsResponse;
import com.garvovex.treats.network.model.LocationResponse;

import java.util.List;

import rx.functions.Func1;

class OfferLocationsMapper implements Func1<GetOfferLocationsResponse.Payload, List<LocationResponse>> {
    final OfferRepository repository;

    OfferLocationsMapper(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<LocationResponse> call(GetOfferLocationsResponse.Payload payload) {
        return payload.getLocations();
    }
}
