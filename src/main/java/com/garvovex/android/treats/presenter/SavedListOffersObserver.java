package com.garvovex.android.treats.presenter;

/**
 * Sets the view's icon from each offer count the repository emits.
 */
class SavedListOffersObserver extends PresenterSubscriber {
  final SavedListPresenter presenter;

  SavedListOffersObserver(SavedListPresenter presenter) {
    super(presenter);
    this.presenter = presenter;
  }

  public void showOfferCount(Integer offerCount) {
    presenter.getView().setIconRes(offerCount);
  }

  @Override @SuppressWarnings("unchecked") public void onNext(Object value) {
    // The cast fails with ClassCastException if the stream emits anything other than an Integer.
    this.showOfferCount((Integer)value);
  }
}
