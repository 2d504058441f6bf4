package com.garvovex.android.treats.presenter;

/**
 * Shows the number of treats in the bag on the panel's bag button.
 */
class TreatBagCountSubscriber extends PresenterSubscriber<Integer> {
    final RedemptionPresenter presenter;

    TreatBagCountSubscriber(RedemptionPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Integer count) {
        // Each new count replaces the last one shown on the button.
        presenter.getView().setTreatBagCount(count);
    }
}
