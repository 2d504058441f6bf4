package com.garvovex.treats.network;

import com.garvovex.treats.model.Treat;
import com.garvovex.treats.network.mapper.OfferMapper;
import com.garvovex.treats.network.model.GetOfferResponse;

import rx.functions.Func1;

/**
 * Turns the offer in the payload, fetched by id or by share key, into a Treat through OfferMapper.
 */
class GetOfferMapper implements Func1<GetOfferResponse.Payload, Treat> {
    final OfferRepository repository;

    GetOfferMapper(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public Treat call(GetOfferResponse.Payload getOfferPayload) {
        // The payload must not be null; the offer inside it goes to OfferMapper unchecked.
        return OfferMapper.mapOffer(getOfferPayload.getOffer());
    }
}
