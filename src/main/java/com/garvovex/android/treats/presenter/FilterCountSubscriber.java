/*
 * Pushes each treat count emitted by the repository to the filter presenter's view as the bag
 * count.
 */
package com.garvovex.android.treats.presenter;

class FilterCountSubscriber extends PresenterSubscriber<Integer> {

    final TreatsFilterPresenter filterPresenter;

    FilterCountSubscriber(TreatsFilterPresenter filterPresenter) {
        super(filterPresenter);
        this.filterPresenter = filterPresenter;
    }

    public void onCountLoaded(Integer count) {
        // Runs once for every count the observed stream emits.
        filterPresenter.getView().setTreatBagCount(count);
    }

    @Override
    public void onNext(Integer count) {
        onCountLoaded(count);
    }
}
