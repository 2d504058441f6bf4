/*
 * Payload splits saved offers into available and unavailable lists, mapped from the keys available
 * and unavailable; a list missing from the JSON reads as null, not empty.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSavedOffersResponse extends ApiResponse<GetSavedOffersResponse.Payload> {
    public static class Payload {
        @SerializedName("unavailable") List<OfferResponse> unavailableOffers;
        @SerializedName("available") List<OfferResponse> availableOffers;

        public List<OfferResponse> getAvailableOffers() {
            return availableOffers;
        }

        public List<OfferResponse> getUnavailableOffers() {
            return unavailableOffers;
        }
    }
}
