/*
 * Lets a location id through only when it equals the id of the presenter's treat venue. A mismatch
 * leaves the chain empty, so switchIfEmpty raises its error.
 */
package com.garvovex.android.treats.presenter;

import rx.functions.Func1;

class LocationMatchFilter implements Func1<Integer, Boolean> {
  final QrScannerPresenter presenter;

  LocationMatchFilter(QrScannerPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Boolean call(Integer value) {
    return this.matchesTreatLocation(value);
  }

  public Boolean matchesTreatLocation(Integer locationId) {
    return locationId == presenter.treat.getVenue().getId();
  }
}
