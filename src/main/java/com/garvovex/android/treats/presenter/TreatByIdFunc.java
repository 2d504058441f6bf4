package com.garvovex.android.treats.presenter;

import com.garvovex.treats.model.Treat;

import rx.Observable;
import rx.functions.Func1;

/**
 * Final step of the scan chain: refreshes the presenter's treat once the venue has matched.
 */
class TreatByIdFunc implements Func1 {
  final QrScannerPresenter presenter;

  TreatByIdFunc(QrScannerPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Object call(Object value) {
    return this.fetchTreat((Integer)value);
  }

  public Observable<Treat> fetchTreat(Integer treatId) {
    // The parsed id is ignored; the refresh always uses the treat held by the presenter.
    return presenter.treatRepository.fetchTreat(presenter.treat.getId());
  }
}
