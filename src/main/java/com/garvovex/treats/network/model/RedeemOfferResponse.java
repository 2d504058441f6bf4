/*
 * Envelope whose payload returns the offer object from the offer key, null if absent.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

public class RedeemOfferResponse extends ApiResponse<RedeemOfferResponse.Payload> {
    public static class Payload {
        @SerializedName("offer") OfferResponse offer;

        public OfferResponse getOffer() {
            return offer;
        }
    }
}
