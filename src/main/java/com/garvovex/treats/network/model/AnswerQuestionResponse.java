/*
 * Payload holds the question and a list of offers from their JSON keys; either is null when its
 * key is absent.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnswerQuestionResponse extends ApiResponse<AnswerQuestionResponse.Payload> {
    public static class Payload {
        @SerializedName("question") QuestionResponse question;

        @SerializedName("offers") List<OfferResponse> offers;

        public List<OfferResponse> getOffers() {
            return offers;
        }

        public QuestionResponse getQuestion() {
            return question;
        }
    }
}
