package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Question;
import com.garvovex.treats.model.TreatPage;

import timber.log.Timber;

/**
 * Handles the treats that come back for an answered question: they go to treatsStream(), and the
 * page's question, if any, is the next one asked.
 */
class SubmitSubscriber extends PresenterSubscriber<TreatPage> {
    private final QuestionPresenter presenter;

    SubmitSubscriber(QuestionPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(TreatPage page) {
        // The treats are published before the next question is set, so listeners see the new
        // treats first.
        presenter.treatsSubject.onNext(page);
        // With no question left, updateQuestion says so or hides the panel.
        Question next = page.hasQuestions() ? page.getQuestions().get(0) : null;
        presenter.updateQuestion(next);
    }

    @Override
    public void onFailure(Throwable error) {
        // updateQuestion is not called on failure, so the same question stays up to be answered
        // again.
        Timber.e(error, "Error answering question");
        // The buttons come back so the user can answer again.
        presenter.getView().hideLoading();
        presenter.getView().showError(presenter.errorMapper.getMessage(error, "ERROR_ANSWER_QUESTION", null));
    }
}
