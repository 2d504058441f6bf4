/*
 * Pairs an offer with a question from the offer and question keys; InitResponse and
 * RegistrationResponse carry it.
 */
package com.garvovex.treats.network.model;

import com.google.gson.annotations.SerializedName;

public class TreatOfTheDayResponse {
    @SerializedName("offer") OfferResponse offer;
    @SerializedName("question") QuestionResponse question;

    public OfferResponse getOffer() {
        return offer;
    }

    public QuestionResponse getQuestion() {
        return question;
    }
}
