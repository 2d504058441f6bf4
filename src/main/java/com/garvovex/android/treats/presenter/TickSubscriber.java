/*
 * Hides the question bubble on each timer tick, whatever value the tick carries.
 */
package com.garvovex.android.treats.presenter;

class TickSubscriber extends PresenterSubscriber<Long> {
    private final QuestionPresenter presenter;

    TickSubscriber(QuestionPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Long tick) {
        presenter.hideQuestion();
    }
}
