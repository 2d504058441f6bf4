package com.garvovex.treats.network;

import com.garvovex.treats.model.TreatPage;
import com.garvovex.treats.model.TreatPageBuilder;
import com.garvovex.treats.network.mapper.OfferMapper;
import com.garvovex.treats.network.model.AnswerQuestionResponse;
import com.garvovex.treats.network.model.OfferResponse;

import rx.functions.Func1;

import static com.garvovex.treats.network.mapper.QuestionMapper.mapQuestion;

/**
 * Turns the answer to a question into a page of the offers it brings and the next question; a
 * null list or question adds nothing.
 */
class AnswerQuestionMapper implements Func1<AnswerQuestionResponse.Payload, TreatPage> {
    final OfferRepository repository;

    AnswerQuestionMapper(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public TreatPage call(AnswerQuestionResponse.Payload payload) {
        // The payload must not be null; only its offers and question may be.
        TreatPageBuilder pageBuilder = TreatPage.newBuilder();
        // A payload with neither offers nor a question gives an empty page, not an error.
        if (payload.getOffers() != null) {
            // Offers are added in the order the server sent them.
            for (OfferResponse offer : payload.getOffers()) {
                pageBuilder.addTreat(OfferMapper.mapOffer(offer));
            }
        }
        if (payload.getQuestion() != null) {
            pageBuilder.addQuestion(mapQuestion(payload.getQuestion()));
        }
        return pageBuilder.build();
    }
}
