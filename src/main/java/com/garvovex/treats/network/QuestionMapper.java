package com.garvovex.treats.network;

import com.garvovex.treats.model.Question;
import com.garvovex.treats.network.model.QuestionResponse;

import rx.functions.Func1;

import static com.garvovex.treats.network.mapper.QuestionResponseMapper.toQuestion;

/**
 * Turns a non-null question response into a Question through QuestionResponseMapper.
 */
class QuestionMapper implements Func1<QuestionResponse, Question> {
    final OfferRepository repository;

    QuestionMapper(OfferRepository repository) {
        this.repository = repository;
    }

    @Override
    public Question call(QuestionResponse questionResponse) {
        return toQuestion(questionResponse);
    }
}
