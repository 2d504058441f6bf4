/*
 * Converts the extracted id to an Integer for the scan chain. For null or non-numeric text,
 * Integer.valueOf throws NumberFormatException, and that ends the chain with an error.
 */
package com.garvovex.android.treats.presenter;

import rx.functions.Func1;

class LocationIdParser implements Func1<String, Integer> {
  final QrScannerPresenter presenter;

  LocationIdParser(QrScannerPresenter presenter) {
    this.presenter = presenter;
  }

  public Integer parseLocationId(String locationId) {
    return Integer.valueOf(locationId);
  }

  @Override public Integer call(String value) {
    return this.parseLocationId(value);
  }
}
