package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Treat;

import rx.Observable;
import rx.functions.Func1;

/**
 * Final step of the scan chain: redeems the presenter's treat on the server once the scanned venue
 * has matched the treat's.
 */
class TreatByIdFunc implements Func1<Integer, Observable<Treat>> {
  final QrScannerPresenter presenter;

  TreatByIdFunc(QrScannerPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Observable<Treat> call(Integer value) {
    return this.redeemTreat(value);
  }

  public Observable<Treat> redeemTreat(Integer locationId) {
    // The parsed id is the treat's own venue, which the redemption names.
    return presenter.treatRepository.redeem(presenter.treat);
  }
}
