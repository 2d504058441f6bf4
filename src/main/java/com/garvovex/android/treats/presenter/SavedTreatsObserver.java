/*
 * Forwards every location update to the saved-list view. SavedListPresenter subscribes it on each
 * resume, apart from the single-location load in loadSavedTreats.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Location;

class SavedTreatsObserver extends PresenterSubscriber<Location> {
  final SavedListPresenter presenter;

  SavedTreatsObserver(SavedListPresenter presenter) {
    super(presenter);
    this.presenter = presenter;
  }

  public void showLocation(Location location) {
    this.presenter.getView().showLocation(location);
  }

  @Override public void onNext(Location value) {
    this.showLocation(value);
  }
}
