/*
 * Takes the offer from a save-offer payload and returns it as a Treat via OfferMapper.mapOffer;
 * saveOffer applies it after extractPayload.
 */
package com.garvovex.treats.network;

import com.garvovex.treats.model.Treat;
import com.garvovex.treats.network.mapper.OfferMapper;
import com.garvovex.treats.network.model.SaveOfferResponse;

import rx.functions.Func1;

class SaveOfferMapper implements Func1<SaveOfferResponse.Payload, Treat> {
    final OfferRepository repository;

    SaveOfferMapper(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public Treat call(SaveOfferResponse.Payload saveOfferPayload) {
        return OfferMapper.mapOffer(saveOfferPayload.getOffer());
    }
}
