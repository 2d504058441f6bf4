package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Location;

/**
 * Forwards each location update to the other-locations view.
 */
class OtherStoreLocationsObserver extends PresenterSubscriber {
  final OtherStoreLocationsPresenter presenter;

  OtherStoreLocationsObserver(OtherStoreLocationsPresenter presenter) {
    super(presenter);
    this.presenter = presenter;
  }

  public void showStore(Location location) {
    this.presenter.getView().showLocation(location);
  }

  @Override @SuppressWarnings("unchecked") public void onNext(Object value) {
    // Each emitted value must be a Location, or the cast throws.
    this.showStore((Location)value);
  }
}
