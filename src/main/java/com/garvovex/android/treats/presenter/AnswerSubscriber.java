/*
 * Receives the server's answer to the question of the day. On success it hides the bubble and
 * forwards the answer through questionSubject. On failure it logs, stops loading and shows a
 * mapped error message.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.BagAction;

import timber.log.Timber;

class AnswerSubscriber extends PresenterSubscriber<BagAction> {
    private final QuestionPresenter presenter;

    AnswerSubscriber(QuestionPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BagAction answer) {
        presenter.getView().hide();
        // Hides the bubble before emitting, so listeners react only after the question is gone.
        presenter.questionSubject.onNext(answer);
    }

    @Override
    public void onFailure(Throwable error) {
        Timber.e(error, "Error responding to TOTD");
        presenter.getView().hideLoading();
        presenter.getView().showError(presenter.errorMapper.getMessage(error, "ERROR_ANSWER_QUESTION", null));
    }
}
