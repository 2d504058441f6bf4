/*
 * Passes each location update to the store details view, together with the merchant and store
 * fixed at construction. StoreDetailsPresenter.loadStore creates a new one on each call, carrying
 * that call's values.
 */
package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Location;
import com.garvovex.treats.model.Merchant;
import com.garvovex.treats.model.Venue;

class StoreDetailsObserver extends PresenterSubscriber<Location> {
  final StoreDetailsPresenter presenter;
  final Merchant merchant;
  final Venue store;

  StoreDetailsObserver(StoreDetailsPresenter presenter, Merchant merchant, Venue store) {
    super(presenter);
    this.presenter = presenter;
    this.merchant = merchant;
    this.store = store;
  }

  public void showStoreDetails(Location myLocation) {
    // Uses the merchant and store captured when subscribing, not the presenter's current fields.
    presenter.getView().showStore(merchant, store, myLocation);
  }

  @Override public void onNext(Location value) {
    this.showStoreDetails(value);
  }
}
