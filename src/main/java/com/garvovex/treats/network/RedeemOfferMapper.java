/*
 * Takes the offer from a redeem payload and converts it with OfferMapper.mapOffer; redeemOffer
 * applies it after extractPayload, so a null payload would throw NullPointerException.
 */
package com.garvovex.treats.network;

import com.garvovex.treats.model.Treat;
import com.garvovex.treats.network.mapper.OfferMapper;
import com.garvovex.treats.network.model.RedeemOfferResponse;

import rx.functions.Func1;

class RedeemOfferMapper implements Func1<RedeemOfferResponse.Payload, Treat> {
    final OfferRepository repository;

    RedeemOfferMapper(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public Treat call(RedeemOfferResponse.Payload redeemOfferPayload) {
        return OfferMapper.mapOffer(redeemOfferPayload.getOffer());
    }
}
