package com.garvovex.android.treats.presenter;

import rx.functions.Func1;

/**
 * Drops a null scan result before any parsing happens.
 */
class NonNullFilter implements Func1 {
  final QrScannerPresenter presenter;

  NonNullFilter(QrScannerPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Object call(Object value) {
    return this.isNonNull((String)value);
  }

  public Boolean isNonNull(String locationId) {
    // Only null is dropped here; an empty string passes and is handled later in the chain.
    return locationId != null;
  }
}
