/*
 * Envelope whose payload returns one OfferResponse from the offer key, null when absent.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

public class SaveOfferResponse extends ApiResponse<SaveOfferResponse.Payload> {
    public static class Payload {
        @SerializedName("offer") OfferResponse offer;

        public OfferResponse getOffer() {
            return offer;
        }
    }
}
