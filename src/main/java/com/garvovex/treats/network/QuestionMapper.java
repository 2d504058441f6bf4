/*
 * Used by observeQuestions after null questions are filtered out; all conversion work sits in the
 * static mapQuestion, which OffersPageMapper also calls directly.
 */
package com.garvovex.treats.network;

import com.garvovex.treats.model.Question;
import com.garvovex.treats.network.model.QuestionResponse;

import rx.functions.Func1;

import static com.garvovex.treats.network.mapper.QuestionMapper.mapQuestion;

/**
 * Turns a non-null question response into a Question through mapper.QuestionMapper.
 */
class QuestionMapper implements Func1<QuestionResponse, Question> {
    final OfferRepository repository;

    QuestionMapper(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public Question call(QuestionResponse questionResponse) {
        return mapQuestion(questionResponse);
    }
}
