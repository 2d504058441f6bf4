/*
 * Shows each value from treatRepository.observeTreatCount as the view's treat bag count.
 * SavedListPresenter subscribes it on every resume.
 */
package com.garvovex.android.treats.presenter;

class SavedListOffersObserver extends PresenterSubscriber<Integer> {
  final SavedListPresenter presenter;

  SavedListOffersObserver(SavedListPresenter presenter) {
    super(presenter);
    this.presenter = presenter;
  }

  public void showOfferCount(Integer offerCount) {
    presenter.getView().setTreatBagCount(offerCount);
  }

  @Override public void onNext(Integer value) {
    this.showOfferCount(value);
  }
}
