/*
 * Drops a null scan before extraction. The chain then reaches switchIfEmpty empty instead of
 * failing on the matches call in the extractor.
 */
package com.garvovex.android.treats.presenter;

import rx.functions.Func1;

class NonNullFilter implements Func1<String, Boolean> {
  final QrScannerPresenter presenter;

  NonNullFilter(QrScannerPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Boolean call(String value) {
    return this.isNonNull(value);
  }

  public Boolean isNonNull(String locationId) {
    return locationId != null;
  }
}
