/*
 * Envelope whose payload wraps a single OfferResponse under the offer key, null when absent.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

public class GetOfferResponse extends ApiResponse<GetOfferResponse.Payload> {
    public static class Payload {
        @SerializedName("offer") OfferResponse offer;

        public OfferResponse getOffer() {
            return offer;
        }
    }
}
