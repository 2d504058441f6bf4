/*
 * Converts an offer response into a Treat by copying its plain fields and handing off nested
 * parts: the location goes to LocationMapper, the merchant and super-merchant both go to
 * MerchantMapper, and the status goes to OfferStatusMapper. Price and discount are both read from
 * the one price object. A static entry point creates one shared instance on first use and
 * delegates to it.
 */
package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.Treat;
import com.garvovex.treats.network.model.OfferResponse;

public class OfferMapper extends Mapper<OfferResponse, Treat> {

    private static OfferMapper instance;

    public static Treat mapOffer(OfferResponse offerResponse) {
        if (instance == null) {
            instance = new OfferMapper();
        }
        return instance.buildOffer(offerResponse);
    }

    Treat buildOffer(OfferResponse offerResponse) {
        Treat treat = null;
        // A null response gives a null Treat.
        if (offerResponse != null) {
            // Every nested part is null-checked before use. A missing price leaves both price and
            // discount percentage null, and a missing location, merchant, super-merchant or status
            // leaves that field null without calling the sub-mapper.
            treat = Treat.newBuilder()
                    .withId(offerResponse.getId())
                    .withTitle(offerResponse.getTitle())
                    .withDescription(offerResponse.getDescription())
                    .withExtraInfo(offerResponse.getExtraInfo())
                    .withTerms(offerResponse.getTerms())
                    .withImage(offerResponse.getImage())
                    .withMoreLocations(offerResponse.isMoreLocations())
                    .withShareUrl(offerResponse.getShareUrl())
                    .withPrice((offerResponse.getPrice() == null)
                            ? null
                            : offerResponse.getPrice().getPrice())
                    .withDiscountPercentage((offerResponse.getPrice() == null)
                            ? null
                            : offerResponse.getPrice().getSaving())
                    .withVenue((offerResponse.getLocation() == null)
                            ? null
                            : LocationMapper.mapLocation(offerResponse.getLocation()))
                    .withMerchant((offerResponse.getMerchant() == null)
                            ? null
                            : MerchantMapper.mapMerchant(offerResponse.getMerchant()))
                    .withSuperMerchant((offerResponse.getSuperMerchant() == null)
                            ? null
                            : MerchantMapper.mapMerchant(offerResponse.getSuperMerchant()))
                    .withStatus((offerResponse.getOffersStatus() != null)
                            ? OfferStatusMapper.mapOfferStatus(offerResponse.getOffersStatus())
                            : null)
                    .build();
        }
        return treat;
    }
}
