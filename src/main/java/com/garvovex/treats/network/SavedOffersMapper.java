/*
 * Splits a saved-offers payload into a TreatCollection: available offers become favourites and
 * unavailable offers become bag items, each converted with OfferMapper.mapOffer. A null list on
 * either side is skipped, so an empty payload yields an empty collection.
 */
package com.garvovex.treats.network;

import com.garvovex.treats.model.TreatCollection;
import com.garvovex.treats.model.TreatCollectionBuilder;
import com.garvovex.treats.network.mapper.OfferMapper;
import com.garvovex.treats.network.model.GetSavedOffersResponse;
import com.garvovex.treats.network.model.OfferResponse;

import rx.functions.Func1;

class SavedOffersMapper implements Func1<GetSavedOffersResponse.Payload, TreatCollection> {
    final OfferRepository repository;

    SavedOffersMapper(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public TreatCollection call(GetSavedOffersResponse.Payload payload) {
        TreatCollectionBuilder collectionBuilder = TreatCollection.newBuilder();
        // Available offers are added before unavailable ones, and within each list the payload's
        // iteration order is kept.
        if (payload.getAvailableOffers() != null) {
            for (OfferResponse offer : payload.getAvailableOffers()) {
                collectionBuilder.addFavourite(OfferMapper.mapOffer(offer));
            }
        }
        if (payload.getUnavailableOffers() != null) {
            for (OfferResponse offer : payload.getUnavailableOffers()) {
                collectionBuilder.addBagItem(OfferMapper.mapOffer(offer));
            }
        }
        return collectionBuilder.build();
    }
}
