package com.garvovex.android.treats.presenter;

/**
 * One tick a second while an activated treat shows: the panel shows the time left.
 */
class RedemptionCountdownSubscriber extends PresenterSubscriber<Long> {
    final RedemptionPresenter presenter;

    RedemptionCountdownSubscriber(RedemptionPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Long tick) {
        // The tick value is ignored; each tick recomputes the time left from the repository.
        presenter.showRemainingTime();
    }
}
