/*
 * Forwards each location update from the tracker to the OtherStoreLocationsPresenter view. The
 * presenter subscribes it in onResume, and it adds no error handling of its own.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Location;

class OtherStoreLocationsObserver extends PresenterSubscriber<Location> {
  final OtherStoreLocationsPresenter presenter;

  OtherStoreLocationsObserver(OtherStoreLocationsPresenter presenter) {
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
