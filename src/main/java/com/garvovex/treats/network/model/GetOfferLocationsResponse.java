/*
 * Payload lists locations for one merchant: the merchant record and its LocationResponse list,
 * each null if the JSON omits it.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetOfferLocationsResponse extends ApiResponse<GetOfferLocationsResponse.Payload> {
    public static class Payload {
        @SerializedName("merchant") MerchantResponse merchant;
        @SerializedName("locations") List<LocationResponse> locations;

        public List<LocationResponse> getLocations() {
            return locations;
        }

        public MerchantResponse getMerchant() {
            return merchant;
        }
    }
}
