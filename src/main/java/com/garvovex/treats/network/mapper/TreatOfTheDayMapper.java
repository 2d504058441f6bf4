/*
 * Builds the treat of the day as a TreatOrQuestion that pairs an offer, mapped by OfferMapper,
 * with a question, mapped by QuestionMapper. InitMapper calls it for the start-up payload. A
 * static entry point creates one shared instance on first use.
 */
package com.garvovex.treats.network.mapper;

import com.garvovex.treats.model.TreatOrQuestion;
import com.garvovex.treats.network.model.OfferResponse;
import com.garvovex.treats.network.model.QuestionResponse;
import com.garvovex.treats.network.model.TreatOfTheDayResponse;

public class TreatOfTheDayMapper extends Mapper<TreatOfTheDayResponse, TreatOrQuestion> {

    /**
     * Package-private, so code in this package can read or replace it.
     */
    static TreatOfTheDayMapper instance;

    public static TreatOrQuestion mapTreatOfTheDay(TreatOfTheDayResponse treatOfTheDayResponse) {
        if (instance == null) {
            instance = new TreatOfTheDayMapper();
        }
        return instance.buildTreatOfTheDay(treatOfTheDayResponse);
    }

    TreatOrQuestion buildTreatOfTheDay(TreatOfTheDayResponse treatOfTheDayResponse) {
        TreatOrQuestion treatOfTheDay = null;
        if (treatOfTheDayResponse != null) {
            OfferResponse offerResponse = treatOfTheDayResponse.getOffer();
            QuestionResponse questionResponse = treatOfTheDayResponse.getQuestion();
            // Both the offer and the question must be present; if either one is missing, the
            // result is null.
            if (offerResponse != null && questionResponse != null) {
                treatOfTheDay = new TreatOrQuestion(
                        OfferMapper.mapOffer(offerResponse),
                        QuestionMapper.mapQuestion(questionResponse));
            }
        }
        return treatOfTheDay;
    }
}
