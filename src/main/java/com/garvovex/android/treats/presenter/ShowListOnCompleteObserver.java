/*
 * Switches TreatNavigationPresenter to the list when the observed stream completes, stacking the
 * current screen. Emitted values are ignored.
 */
package com.garvovex.android.treats.presenter;

class ShowListOnCompleteObserver extends PresenterSubscriber<Long> {
  final TreatNavigationPresenter presenter;

  ShowListOnCompleteObserver(TreatNavigationPresenter presenter) {
    super(presenter);
    this.presenter = presenter;
  }

  @Override
  public void onCompleted() {
    presenter.showList(true);
  }
}
