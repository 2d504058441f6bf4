/*
 * Payload for an offer list: the offers, an optional question, and three flags describing paging
 * and the area searched.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetOffersResponse extends ApiResponse<GetOffersResponse.Payload> {
    public static class Payload {
        @SerializedName("offers") List<OfferResponse> offers;
        /**
         * The three flags are primitives and default to false when their keys are missing, so
         * without offers_more hasMoreResults() returns false.
         */
        @SerializedName("offers_more") boolean hasMoreResults;
        @SerializedName("rural_area") boolean isFromRuralArea;
        @SerializedName("offers_in_area") boolean hasOffersInArea;
        @SerializedName("question") QuestionResponse question;

        public List<OfferResponse> getOffers() {
            return offers;
        }

        public QuestionResponse getQuestion() {
            return question;
        }

        public boolean hasMoreResults() {
            return hasMoreResults;
        }

        public boolean hasOffersInArea() {
            return hasOffersInArea;
        }

        public boolean isFromRuralArea() {
            return isFromRuralArea;
        }
    }
}
