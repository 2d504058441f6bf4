/*
 * Timer filter for the "no questions" message: a tick passes only while the presenter still has no
 * current question.
 */
package com.garvovex.android.treats.presenter;

import rx.functions.Func1;

class NoQuestionsTimerFilter implements Func1<Long, Boolean> {

    final QuestionPresenter presenter;

    NoQuestionsTimerFilter(QuestionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Boolean call(Long tick) {
        // The check runs when the tick arrives, not when the timer was set up, so a question set
        // in the meantime blocks the tick.
        return presenter.currentQuestion == null;
    }

}
